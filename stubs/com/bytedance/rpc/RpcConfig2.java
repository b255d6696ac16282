// Stand-in for the RPC framework's HTTP-service config (com.bytedance.rpc, not served by any
// registry): what its HTTP client (the SDK's HttpRequestExecutor) is made with, the RpcConfig that
// RpcServiceProxy was initialised with.
package com.bytedance.rpc;

public class RpcConfig2 {
    private final RpcConfig config;

    public RpcConfig2(RpcConfig config) {
        this.config = config;
    }
}

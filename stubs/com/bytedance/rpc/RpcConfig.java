// Stand-in for the RPC framework's configuration (com.bytedance.rpc, not served by any registry).
// Its builder is the R8-renamed RpcConfig.b whose fields the SDK sets directly: a = the base URL
// (scheme://host[:port]) every route path is appended to, g = whether the framework's own
// debug mode is on.
package com.bytedance.rpc;

public class RpcConfig {
    private final String baseUrl;
    private final boolean debug;

    public RpcConfig(b builder, Object unused) {
        this.baseUrl = builder.a;
        this.debug = builder.g;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    /** The builder; fields are set directly by the caller. */
    public static class b {
        /** base URL */
        public String a;
        /** debug mode */
        public boolean g;
    }
}

// Stand-in for the RPC framework's failure type (com.bytedance.rpc, not served by any registry):
// a code (HTTP status, or a negative local code) and a message.
package com.bytedance.rpc;

public class RpcException extends Exception {
    private final int code;

    public RpcException(int code, String message) {
        this(code, message, null);
    }

    public RpcException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

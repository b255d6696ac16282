// Stand-in for the RPC framework's failure type (com.bytedance.rpc, not served by any registry):
// a code (HTTP status, or a negative local code) and a message; from(t).build() wraps any failure.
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

    /** Whether the code is an HTTP status (a reply came), not a local failure. */
    public boolean isHttpError() {
        return code >= 100;
    }

    public static Builder from(Throwable t) {
        return new Builder(t);
    }

    public static final class Builder {
        private final Throwable cause;

        Builder(Throwable cause) {
            this.cause = cause;
        }

        public RpcException build() {
            return cause instanceof RpcException ? (RpcException) cause
                    : new RpcException(-1, cause == null ? null : String.valueOf(cause.getMessage()), cause);
        }
    }
}

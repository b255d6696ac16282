// Stand-in for the RPC framework's log sink (com.bytedance.rpc.log, not served by any registry):
// RpcServiceFactory hands it one line per call at or above the proxy's log level.
package com.bytedance.rpc.log;

public interface LogCallback {
    void log(LogLevel level, String tag, String msg);
}

// Stand-in for the RPC framework's log levels (com.bytedance.rpc.log, not served by any registry).
package com.bytedance.rpc.log;

public enum LogLevel {
    DEBUG, INFO, WARN, ERROR
}

/*
 * Receives one call per finished HTTP request, so the host can record its timing and outcome.
 */
package com.bytedance.sdk.pai.proguard.net;

/**
 * Told of every finished HTTP request: path, start and end times (elapsed realtime, ms), outcome,
 * method and the server's log id. RpcInitHelper sets RequestLogger's report.
 */
public interface LogCallback {
    void sendRequestLog(String path, long startTime, long endTime, boolean success, String method, String logId);
}

/*
 * Builds a JSON record of one request's path, outcome, method, log id and elapsed time, and hands
 * it to the shared event reporter under a fixed event name.
 */
package com.bytedance.sdk.pai.proguard.net2;

import com.bytedance.sdk.pai.proguard.event.EventReporter;
import com.bytedance.sdk.pai.utils.DebugLogger;

import org.json.JSONObject;

public class RequestLogger {

    public static void reportRequestCost(String path, long startTime, long endTime, boolean success, String method, String logId) {
        JSONObject param = new JSONObject();
        try {
            param.put("sdk_version", "1.0.9.2");
            // Cost is added only when a start time exists; for example, start 1000 and end 1250
            // give cost 250, while start 0 leaves the field out.
            if (startTime > 0) {
                long cost = endTime - startTime;
                param.put("cost", cost);
            }
            param.put("relativePath", path);
            param.put("result", success ? "1" : "0");
            param.put("method", method);
            param.put("X-Tt-Logid", logId);
        } catch (Throwable e) {
            DebugLogger.error("RequestLogUtil", "sendRequestLog error:" + e.getMessage());
        }
        // Runs outside the try, so the event is still reported if a put fails, holding only the
        // fields added before the failure.
        EventReporter.INSTANCE
                .report("t_sdk_request_cost", null, param, null);
    }
}

// Stand-in for the paidownload API's SDKMonitorClient (the ad download API, which can't be had here).
package com.ss.android.paidownload.api.provider;

import org.json.JSONObject;

public interface SDKMonitorClient {
    void monitorEvent(String logKey, JSONObject logMap, JSONObject extraMap, JSONObject extraLog);
}

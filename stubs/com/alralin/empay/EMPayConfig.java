// Stand-in for the pay SDK's host configuration contract (com.alralin.empay, not served by any
// registry): what PayProxy.PAIPayConfig overrides.
package com.alralin.empay;

import android.util.Pair;

import org.json.JSONObject;

import java.util.Map;

public interface EMPayConfig {
    String getAppId();

    String getUrl4CreateOrder();

    String getUrl4QueryOrder();

    String getDid();

    String getIId();

    Map<String, String> getRiskInfo();

    IEMNetWork onNetWorkInject();

    IEMPaySetting getSettings();

    void onEventSender(String event, JSONObject params);

    Pair<Integer, String> onPpeOrBoe();

    String onHost();
}

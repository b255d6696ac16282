// Stand-in for the ad SDK runtime's monitor service (the ad SDK runtime, which can't be had here).
package com.bytedance.android.ad.sdk.api;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import java.util.List;
import java.util.Map;

public interface AdSDKMonitorService {
    SDKMonitor registerSDKMonitor(int aid, String version, Map<String, String> appContext, List<String> logTypes, List<String> commonParams);
}

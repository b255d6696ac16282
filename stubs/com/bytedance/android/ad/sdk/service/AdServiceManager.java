// Stand-in for the ad SDK runtime's service manager (the ad SDK runtime, which can't be had here): the
// services a host registers by interface (log, permission, monitor...); no host registers any here.
package com.bytedance.android.ad.sdk.service;

public class AdServiceManager {
    /** The host's service of [type]: none here. */
    public static <T> T getService(Class<T> type) {
        return null;
    }
}

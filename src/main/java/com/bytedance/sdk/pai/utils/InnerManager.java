// The PAI SDK's context holder (com.bytedance.sdk.pai.utils.InnerManager): the application context SdkImpl keeps in DevInfo at init/start.
package com.bytedance.sdk.pai.utils;

import android.content.Context;

import com.bytedance.sdk.pai.core.DevInfo;

public final class InnerManager {
    private InnerManager() {
    }

    /**
     * Same field as HostContext.getContext. It is null before the SDK stores a context, and
     * AppUtils.getApkSign turns that null into "".
     */
    public static Context getContext() {
        return DevInfo.context;
    }
}

// The PAI SDK's host-context accessor (com.bytedance.sdk.pai.utils.HostContext): the host app's application context, as SdkImpl keeps it in DevInfo.
package com.bytedance.sdk.pai.utils;

import android.content.Context;

import com.bytedance.sdk.pai.core.DevInfo;

public final class HostContext {
    private HostContext() {
    }

    /**
     * Null until the SDK has stored its context in DevInfo, so callers must handle null.
     * InnerManager.getContext reads the same field.
     */
    public static Context getContext() {
        return DevInfo.context;
    }
}

/*
 * Singleton that reads DevInfo.context on every call instead of keeping its own copy, so it
 * returns whatever context is stored there at that moment.
 */
package com.bytedance.sdk.pai.proguard.app;

import android.content.Context;

import com.bytedance.sdk.pai.core.DevInfo;

/**
 * The host app's application context, as SdkImpl keeps it in DevInfo.
 */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return DevInfo.context;
    }
}

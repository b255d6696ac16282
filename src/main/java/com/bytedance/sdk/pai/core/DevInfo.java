package com.bytedance.sdk.pai.core;

import android.content.Context;

/**
 * What the SDK knows about its host once it has started: the app id and secure key of the
 * SDK setting file, the app's aid and site id, and whether it runs in debug mode
 * (PAISdkConfig.debug). SdkImpl fills it at start.
 */
public final class DevInfo {
    /** the application context */
    public static volatile Context context;
    public static volatile boolean debug;
    public static volatile String sAppId = "";
    public static volatile String aid = "";
    public static volatile String siteId = "";
    /** HMAC key of KeyUtils' request signatures: the secure key of the SDK setting file. */
    public static volatile String signKey = "";

    private DevInfo() {
    }
}

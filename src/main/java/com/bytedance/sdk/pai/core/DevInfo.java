/*
 * Process-wide static fields, all volatile, so a value written by the start-up thread is seen by
 * any thread that reads it afterwards. No lock ties them together, so a reader may find some
 * fields filled and others still at their initial values.
 */
package com.bytedance.sdk.pai.core;

import android.content.Context;

import com.bytedance.sdk.pai.IPAIPrivacyController;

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
    /** the AI aid sent in AppLog's header, and the ids of an older install (none here) */
    public static volatile String aiAid = "";
    public static volatile String oldPartner = "";
    public static volatile String oldUUID = "";
    public static volatile String contentUUID = "";
    /** PAISdkConfig's privacy controller; by default everything may be read */
    public static volatile IPAIPrivacyController privacyController;

    /**
     * Reads the field once into a local, so a concurrent reset between the null check and the
     * return cannot produce null. With no controller set, every call builds a fresh default
     * instance, so callers should not compare controllers by identity.
     */
    public static IPAIPrivacyController getPrivacyController() {
        IPAIPrivacyController c = privacyController;
        return c != null ? c : new IPAIPrivacyController() {
        };
    }

    private DevInfo() {
    }
}

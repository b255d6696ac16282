/*
 * A plain holder that SettingsApi fills from the RPC reply; ret 0 means success.
 */
package com.bytedance.sdk.pai.proguard.settings;

/**
 * The app settings the server sent (route app/settings): data is the settings JSON text.
 */
public class SettingsResponse {
    public long ret;
    public String msg;
    public String requestId;
    public String data;
}

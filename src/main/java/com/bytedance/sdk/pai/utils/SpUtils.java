/*
 * Stores string settings in the SDK's private preferences file once DevInfo.context exists, and in
 * a map that lives only in the process before that. The file is looked up again on every call, so
 * the store used follows the context at that moment.
 */
package com.bytedance.sdk.pai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.pai.core.DevInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's own preferences ("paisdk_sp"). Before the SDK has a context, values are kept in memory
 * only.
 */
public final class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();
    private final Map<String, String> memory = new ConcurrentHashMap<>();

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = DevInfo.context;
        return context == null ? null : context.getSharedPreferences("paisdk_sp", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        SharedPreferences sp = prefs();
        // Only one store is read: once a context exists, the map is no longer consulted.
        String value = sp != null ? sp.getString(key, null) : memory.get(key);
        return value != null ? value : def;
    }

    public void putString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        } else if (value != null) {
            memory.put(key, value);
        }
    }
}

// Stand-in for the commonsdk's SimpleSPUtils (a SharedPreferences wrapper of an outside SDK, which
// can't be had here): one named preferences file, string values, "" for an absent key.
package com.bytedance.sdk.commonsdk.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import util.AppContextHolder;

public final class SimpleSPUtils {
    private static final Map<String, SimpleSPUtils> INSTANCES = new HashMap<>();
    private final String name;

    private SimpleSPUtils(String name) {
        this.name = name;
    }

    public static synchronized SimpleSPUtils getInstance(String name) {
        SimpleSPUtils sp = INSTANCES.get(name);
        if (sp == null) {
            sp = new SimpleSPUtils(name);
            INSTANCES.put(name, sp);
        }
        return sp;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}

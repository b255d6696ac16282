// Stand-in for the djx library's settings store (com.bytedance.sdk.djx.setting, not served by any
// registry). One store per name, kept in the SharedPreferences file of that name:
//  - loadSettings applies the stored settings (telling the listeners) unless force is set, then
//    runs the refresh the caller gives (a fetch from the server);
//  - onApiSuccess takes a server reply whose "data" field holds the settings JSON text, stores
//    it and tells the listeners; onApiFailure keeps what is stored.
package com.bytedance.sdk.djx.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsManager {
    private static final Map<String, SettingsManager> INSTANCES = new ConcurrentHashMap<>();
    private static final String KEY = "settings";

    private final SharedPreferences prefs;
    private final List<OnSettingsUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile JSONObject settings = new JSONObject();

    private SettingsManager(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SettingsManager getInstance(Context context, String name) {
        return INSTANCES.computeIfAbsent(name, n -> new SettingsManager(context.getApplicationContext(), n));
    }

    public void registerListener(OnSettingsUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public JSONObject getSettings() {
        return settings;
    }

    public void loadSettings(boolean force, Runnable refresh) {
        String stored = prefs.getString(KEY, null);
        if (stored != null && !force) {
            apply(stored, false);
        }
        if (refresh != null) {
            refresh.run();
        }
    }

    public void onApiSuccess(Object response) {
        JsonElement tree = new Gson().toJsonTree(response);
        JsonElement data = tree.isJsonObject() ? tree.getAsJsonObject().get("data") : null;
        if (data == null || data.isJsonNull()) {
            return;
        }
        apply(data.isJsonPrimitive() ? data.getAsString() : data.toString(), true);
    }

    public void onApiFailure(Object error) {
        Log.w("SettingsManager", "settings fetch failed, keeping the stored ones: " + error);
    }

    private void apply(String json, boolean store) {
        try {
            settings = new JSONObject(json);
        } catch (Exception e) {
            Log.w("SettingsManager", "settings are not a JSON object: " + json);
            return;
        }
        if (store) {
            prefs.edit().putString(KEY, json).apply();
        }
        for (OnSettingsUpdateListener l : listeners) {
            l.onSettingsUpdate(settings);
        }
    }
}

/*
 * Mirrors engine settings from SettingsManager2 into static fields. Each instance builds a
 * callback that copies the JSON keys into these statics and pushes the retry values into
 * EngineOptions and a flag into MediaPlayer2. Under the SettingsManager2 lock, it first replays
 * the cached settings and then adds the callback for later updates.
 */
package app.engine.settings;

import java.util.ArrayList;

import logging.Logger;
import org.json.JSONArray;
import org.json.JSONObject;
import player.MediaPlayer2;
import app.version.SettingsManager2;
import app.version.VersionCallback;
import videoengine.EngineOptions;

public final class ConfigState {
	public static int bufferTimeout = 30;
	public static JSONArray byteVodHostV2;
	public static boolean hostSelect;
	public static int retryOpen = -1;
	public static int retryTimeoutSec = -1;
	public static int httpDnsFirst = -1;
	public static int enableExpire = 1;
	public static int bytevc1Enable = 0;
	public static int hardwareDecodeEnable = 0;
	public static ConfigState instance;

	public ConfigState() {
		VersionCallback callback = new VersionCallback() {
			@Override
			public final void onResult(JSONObject result) {
				Logger.i("EngineSettingModel", result.toString());
				// An empty object is ignored. Otherwise, absent keys fall back to defaults:
				// {"buffer_timeout":10} sets bufferTimeout to 10, httpDnsFirst to -1 and
				// enableExpire to 1. retryOpen and retryTimeoutSec keep their old values when
				// http_retry_when_fail is missing.
				if (result.length() > 0) {
					ConfigState.bufferTimeout = result.optInt("buffer_timeout", 30);
					result.optJSONArray("byte_vod_host");
					ConfigState.byteVodHostV2 = result.optJSONArray("byte_vod_host_v2");
					ConfigState.hostSelect = result.optBoolean("host_select");
					JSONObject retry = result.optJSONObject("http_retry_when_fail");
					if (retry != null) {
						ConfigState.retryOpen = retry.optInt("is_open", -1);
						ConfigState.retryTimeoutSec = retry.optInt("time_out_sec", -1);
					}
					ConfigState.httpDnsFirst = result.optInt("http_dns_first", -1);
					ConfigState.enableExpire = result.optInt("enable_expire", 1);
					ConfigState.bytevc1Enable = result.optInt("bytevc1_enable", 0);
					ConfigState.hardwareDecodeEnable = result.optInt("hardware_decode_enable", 0);
					EngineOptions.setRetryTimeoutSec(ConfigState.retryTimeoutSec);
					EngineOptions.setRetryOpen(ConfigState.retryOpen);
					// The debug-log flag follows http_dns_first, and only the value 1 turns it on.
					MediaPlayer2.sDebugLogEnabled = ConfigState.httpDnsFirst == 1;
				}
			}
		};
		synchronized (SettingsManager2.class) {
			// Deliver the already loaded settings, then register for later updates
			JSONObject latest = SettingsManager2.cachedSettings;
			if (latest != null) {
				callback.onResult(latest);
			}
			ArrayList<VersionCallback> callbacks = SettingsManager2.listeners;
			if (callbacks != null && !callbacks.contains(callback)) {
				callbacks.add(callback);
			}
		}
	}
}

/*
 * Keeps one process-wide holder that merges settings JSON from a SettingsLoader into a
 * VideoSettingModel. The constructor gets or creates the shared SettingsStore, loads the model
 * from preferences and registers with the loader. notifyListeners copies known keys into the
 * model, saves some of them when a tracked value changed, and then tells each SettingListener.
 */
package app.engine.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import settingscore.SettingsListener;
import settingscore.SettingsLoader;
import settingscore.SettingsStore;
import logging.Logger;
import util.CacheDirUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigHolder implements SettingsListener {
	public static ConfigHolder instance;
	public final SettingsStore store;
	public VideoSettingModel model;
	public SettingsLoader source;
	/**
	 * Holds SettingListener objects; its iterator walks a snapshot, so listeners added or removed
	 * during a callback don't disturb the loop below.
	 */
	public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
	
	public ConfigHolder(Context context) {
		SettingsStore current;
		// Creating the store under the class lock gives every holder the same SettingsStore, even
		// when two are built at once.
		synchronized (SettingsStore.class) {
			if (SettingsStore.instance == null) {
				SettingsStore.instance = new SettingsStore(context);
			}
			current = SettingsStore.instance;
		}
		store = current;
		try {
			model = new VideoSettingModel(context);
			source = SettingsLoader.create(context);
			source.enabled = false;
			// The add runs under the loader's write lock, so it is exclusive with anyone else
			// holding that lock.
			source.lock.writeLock().lock();
			source.listeners.add(this);
			source.lock.writeLock().unlock();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null while no holder exists and context is null.
	 */
	public static synchronized ConfigHolder getInstance(Context context) {
		if (instance == null && context != null) {
			instance = new ConfigHolder(context);
		}
		return instance;
	}
	
	@Override
	public final void notifyListeners() {
		JSONObject json = source.settings;
		if (json != null) {
			Logger.i("TTVideoEngineSettingManager", json.toString());
		}
		VideoSettingModel settingModel = model;
		if (json != null) {
			Logger.i("TTVideoEngineSettingModel", json.toString());
			// changed starts from buffer_timeout: a missing or negative value, or one equal to the
			// model's, gives 0. Example: 45 against a stored 30 sets the model to 45 and changed
			// to 1. Later keys can only raise changed to 1.
			int changed = json.optInt("buffer_timeout", -1);
			if (changed < 0 || changed == settingModel.bufferTimeout) {
				changed = 0;
			} else {
				settingModel.bufferTimeout = changed;
				changed = 1;
			}
			JSONArray hosts = json.optJSONArray("byte_vod_host");
			if (hosts != null && hosts.length() > 0) {
				settingModel.byteVodHost = hosts;
				changed = 1;
			}
			JSONArray hostsV2 = json.optJSONArray("byte_vod_host_v2");
			if (hostsV2 != null && hostsV2.length() > 0) {
				settingModel.byteVodHostV2 = hostsV2;
				changed = 1;
			}
			boolean hostSelect = json.optBoolean("host_select");
			if (hostSelect != settingModel.hostSelect) {
				settingModel.hostSelect = hostSelect;
				changed = 1;
			}
			// The retry, DNS, codec and decoder keys below update the model in memory only and
			// never set changed.
			JSONObject retry = json.optJSONObject("http_retry_when_fail");
			if (retry != null) {
				if (retry.has("is_open")) {
					settingModel.retryOpen = retry.optInt("is_open");
				}
				if (retry.has("time_out_sec")) {
					settingModel.retryTimeoutSec = retry.optInt("time_out_sec");
				}
			}
			if (json.has("http_dns_first")) {
				settingModel.httpDnsFirst = json.optInt("http_dns_first");
			}
			if (json.has("bytevc1_enable")) {
				settingModel.bytevc1Enable = json.optInt("bytevc1_enable");
			}
			if (json.has("hardware_decode_enable")) {
				settingModel.hardwareDecodeEnable = json.optInt("hardware_decode_enable");
			}
			int licenseControl = json.optInt("byte_vod_license_control", -1);
			if (licenseControl != -1 && licenseControl != settingModel.byteVodLicenseControl) {
				settingModel.byteVodLicenseControl = licenseControl;
				changed = 1;
			}
			// Only buffer_timeout, the non-empty host lists and host_select are written, and apply
			// saves them asynchronously.
			if (changed != 0) {
				SharedPreferences.Editor editor = settingModel.prefs.edit();
				editor.putInt("buffer_timeout", settingModel.bufferTimeout);
				if (!CacheDirUtil.isEmpty(settingModel.byteVodHost)) {
					editor.putString("byte_vod_host", settingModel.byteVodHost.toString());
				}
				if (!CacheDirUtil.isEmpty(settingModel.byteVodHostV2)) {
					editor.putString("byte_vod_host_v2", settingModel.byteVodHostV2.toString());
				}
				editor.putBoolean("host_select", settingModel.hostSelect);
				editor.apply();
			}
		}
		CopyOnWriteArrayList list = listeners;
		if (list != null && !list.isEmpty()) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				((SettingListener) iterator.next()).onSettingsChanged();
			}
		}
	}
}

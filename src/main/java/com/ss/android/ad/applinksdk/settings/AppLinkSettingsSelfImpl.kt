/*
 * Implements the app-link settings contract on top of a SettingsStorage, and parses the stored A/B
 * JSON on demand with one in-memory cache per instance. getABSettings reads only from the cache
 * and from storage. updateSettings is what fills storage, either from the update it is given or,
 * when that is null, from a repository fetch. A version mismatch, a stale token or a pending
 * one-SharedPreferences migration triggers that fetch. After writing new data it drops the cached
 * entry so the next read parses the fresh value, and it saves the update token that later calls
 * compare against.
 */
package com.ss.android.ad.applinksdk.settings

import android.content.SharedPreferences
import android.text.TextUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import exposure.ExposedManager
import org.json.JSONObject
import service.ServiceLocator
import settingscore.AppContextProvider
import settingscore.InstanceCache
import settingscore.InstanceCreator
import settingscore.SettingsRepository
import settingscore.SettingsSpHolder
import settingsstorage.SettingsStorage
import settingsstorage.SettingsUpdate
import java.util.concurrent.ConcurrentHashMap

class `AppLinkSettingsSelf$$Impl`(storage: SettingsStorage?) : AppLinkSettingsSelf {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds parsed results by settings name; only bda_applink_sdk_ab is stored here, and only when
     * the parsed value is non-null.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private var mStorage: SettingsStorage? = storage
    /**
     * Supplies the AbSettings parser for the shared InstanceCache; any other class yields null.
     */
    private val mInstanceCreator: InstanceCreator = object : InstanceCreator {
        override fun <T> create(tClass: Class<T>): T? {
            if (tClass == AbSettings::class.java) {
                return AbSettings() as T
            }
            return null
        }
    }
    private val mExposedManager: ExposedManager
    private var iEnsure: IEnsure? = null

    companion object {
        private const val VERSION = 1836724554
        private val GSON = Gson()
    }

    init {
        mExposedManager = ExposedManager.getInstance(AppContextProvider.get())
        // Looked up once at construction; when it is null, the error reports in updateSettings are
        // skipped.
        iEnsure = ServiceLocator.get<IEnsure>(IEnsure::class.java)
    }

    override fun getABSettings(): JSONObject? {
        // A cached entry skips storage entirely, so changes in storage are seen only after
        // updateSettings removes this key.
        if (mCachedSettings.containsKey("bda_applink_sdk_ab")) {
            return mCachedSettings["bda_applink_sdk_ab"] as JSONObject?
        } else {
            var data: JSONObject? = null
            // Without storage or stored data the result is null, and null is not cached, so each
            // such call checks storage again.
            if (mStorage != null && mStorage!!.hasData()) {
                val json = mStorage!!.data
                val instances = InstanceCache.instances
                var instance = instances[AbSettings::class.java]
                // Double-checked creation: the unlocked read is the fast path, and the read inside
                // the lock stops two threads from each creating and storing a parser.
                if (instance == null) {
                    synchronized(InstanceCache::class.java) {
                        instance = instances[AbSettings::class.java]
                        if (instance == null) {
                            instance = mInstanceCreator.create(AbSettings::class.java)
                            if (instance != null) {
                                instances[AbSettings::class.java] = instance
                            }
                        }
                    }
                }
                data = (instance as AbSettings).parse(json)
            }
            if (data != null) {
                mCachedSettings["bda_applink_sdk_ab"] = data
            }
            return data
        }
    }

    override fun updateSettings(settingUpdate: SettingsUpdate?) {
        var settingUpdate = settingUpdate
        val context = AppContextProvider.get()
        // Lazily creates the process-wide preferences holder with double-checked locking; the
        // non-null assertion below relies on this.
        if (SettingsSpHolder.instance == null) {
            synchronized(SettingsSpHolder::class.java) {
                if (SettingsSpHolder.instance == null) {
                    SettingsSpHolder.instance = SettingsSpHolder(context)
                }
            }
        }
        val instance: SettingsSpHolder = SettingsSpHolder.instance!!
        if (settingUpdate == null) {
            val prefs = instance.prefs
            var versionInSp = 0
            // The version may be stored as an int or a string, so a ClassCastException from getInt
            // falls back to parsing the string. If that also fails, the version stays 0, which
            // differs from VERSION and takes the fetch path.
            try {
                versionInSp = prefs.getInt(
                    "key_prefix_version_app_link_settings_com.ss.android.ad.applinksdk.settings.AppLinkSettingsSelf", 0
                )
            } catch (e: ClassCastException) {
                try {
                    versionInSp =
                        Integer.valueOf(
                            prefs.getString(
                                "key_prefix_version_app_link_settings_com.ss.android.ad.applinksdk.settings.AppLinkSettingsSelf", "0"
                            )!!
                        )
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                e.printStackTrace()
            }
            // A stored version different from VERSION triggers a fresh fetch and a preferences
            // migration.
            if (VERSION != versionInSp) {
                settingUpdate = SettingsRepository.getInstance(AppContextProvider.get()).fetch("bytedanceadsdk")
                try {
                    // With one-SharedPreferences mode on, migration runs only if the fetch
                    // returned data; otherwise it always runs. If checking the mode throws,
                    // migration still runs when data was fetched, and the error is reported.
                    if (mExposedManager.isOneSpEnabled) {
                        if (settingUpdate != null) {
                            instance.migrate()
                        }
                    } else {
                        instance.migrate()
                    }
                } catch (t: Throwable) {
                    if (settingUpdate != null) {
                        instance.migrate()
                    }
                    val IEnsure: IEnsure? = iEnsure
                    IEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            } else {
                val settingsSp: SharedPreferences = instance.prefs
                // Compares the token saved after this class's last update with the latest token
                // recorded for the owner. Because the owner literal is non-empty, the key read is
                // key_latest_update_token_bytedanceadsdk, and any difference triggers a fetch.
                if (settingsSp.getString(
                        "app_link_settings_com.ss.android.ad.applinksdk.settings.AppLinkSettingsSelf",
                        ""
                    ) != settingsSp.getString(
                        if (TextUtils.isEmpty("bytedanceadsdk")) "key_latest_update_token"
                        else "key_latest_update_token_bytedanceadsdk",
                        ""
                    )
                ) {
                    settingUpdate = SettingsRepository.getInstance(AppContextProvider.get()).fetch("bytedanceadsdk")
                } else {
                    try {
                        // When versions and tokens match, one extra fetch happens the first time
                        // one-SharedPreferences mode is found enabled; the flag written below
                        // keeps it from repeating.
                        if (settingUpdate == null && mExposedManager.isOneSpEnabled
                            && !settingsSp.getBoolean(
                                "key_one_sp_migrate_app_link_settings_com.ss.android.ad.applinksdk.settings.AppLinkSettingsSelf", false
                            )
                        ) {
                            settingUpdate = SettingsRepository.getInstance(AppContextProvider.get()).fetch("bytedanceadsdk")
                            try {
                                settingsSp.edit()
                                    .putBoolean(
                                        "key_one_sp_migrate_app_link_settings_com.ss.android.ad.applinksdk.settings.AppLinkSettingsSelf", true
                                    ).apply()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (t: Throwable) {
                        val IEnsure: IEnsure? = iEnsure
                        IEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Nothing is written when no update was given or fetched, or when there is no storage.
        if (settingUpdate != null && mStorage != null) {
            val settingsData = settingUpdate.abSettings
            // The stored value is replaced only if the update carries bda_applink_sdk_ab; removing
            // the cached entry makes the next getABSettings parse the new value.
            if (settingsData != null && settingsData.has("bda_applink_sdk_ab")) {
                mStorage!!.setData(settingsData.optString("bda_applink_sdk_ab"))
                mCachedSettings.remove("bda_applink_sdk_ab")
            }
            // The commit and the token write happen even when the key was absent, so the token
            // comparison above treats this update as applied.
            mStorage!!.commit()
            instance.prefs.edit().putString(
                "app_link_settings_com.ss.android.ad.applinksdk.settings.AppLinkSettingsSelf",
                settingUpdate.token
            ).apply()
        }
    }
}

/*
 * Looks up the app-link A/B settings through the ad SDK's settings manager, keeps the JSON in a
 * process-wide cache and derives a block list from it. On first use, getAbSettings creates the
 * settings instance in the manager's holder, after checking that the declared owner id matches the
 * manager's id. It then reads the instance's A/B JSON. appLinkBlockList reads settings_block_list
 * from that JSON once and reuses the filled list afterwards.
 */
package com.ss.android.ad.applinksdk.util

import com.bytedance.android.ad.sdk.api.settings.init.AdInitializer
import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.ss.android.ad.applinksdk.settings.AppLinkSettingsSelf
import localsettings.LocalSettingsHolder
import org.json.JSONObject
import settingsapi.SettingsDeclaration
import settingscore.SettingsHolder

object AppLinkSettingsHelper {

    /**
     * AB实验缓存
     */
    private var settingsCache: JSONObject? = null

    fun getAbSettings(): JSONObject {
        // Only a non-null result is cached. When the manager is missing or yields no settings,
        // each later call tries again, and callers get an empty JSONObject meanwhile.
        if (settingsCache == null) {
            val settingsManager = AdInitializer.getSettingsManager()
            var abSettings: JSONObject? = null
            if (settingsManager != null) {
                // The manager is initialised before its holder, config and id are read.
                settingsManager.ensureInit()
                var settings: Any?
                if (ISettings::class.java.isAssignableFrom(AppLinkSettingsSelf::class.java)) {
                    val holder = settingsManager.settingsHolder
                    val config = settingsManager.config
                    val id = settingsManager.id
                    settings = holder.settingsMap[AppLinkSettingsSelf::class.java]
                    if (settings == null) {
                        val annotation = AppLinkSettingsSelf::class.java.getAnnotation(SettingsDeclaration::class.java)
                        val ownerId = if (annotation == null) "" else annotation.ownerId
                        // The manager's id must equal the ownerId in the SettingsDeclaration
                        // annotation, which is bytedanceadsdk for this interface. A missing
                        // annotation gives an empty owner id, and any mismatch throws.
                        if (!id.equals(ownerId)) {
                            throw IllegalArgumentException(
                                android.support.v4.media.b.f("Settings声明id与Manager不匹配：", ownerId, " - ")
                            )
                        }
                        // 每个Settings类使用单独的锁创建实例
                        val lock = synchronized(holder.locks) {
                            // The lock object is fetched or created while holding the locks map,
                            // so all threads end up with the same lock for this class.
                            var existing = if (holder.locks.containsKey(AppLinkSettingsSelf::class.java)) {
                                holder.locks[AppLinkSettingsSelf::class.java]
                            } else {
                                null
                            }
                            if (existing == null) {
                                existing = Any()
                                holder.locks[AppLinkSettingsSelf::class.java] = existing
                            }
                            existing
                        }
                        synchronized(lock) {
                            // Read again under the lock so only the first thread creates and
                            // stores the instance.
                            settings = holder.settingsMap[AppLinkSettingsSelf::class.java]
                            if (settings == null) {
                                settings = SettingsHolder.create(config)
                                holder.settingsMap[AppLinkSettingsSelf::class.java] = settings
                            }
                        }
                    } else if (holder.locks.containsKey(AppLinkSettingsSelf::class.java)) {
                        holder.locks.remove(AppLinkSettingsSelf::class.java)
                    }
                } else {
                    if (!ILocalSettings::class.java.isAssignableFrom(AppLinkSettingsSelf::class.java)) {
                        throw IllegalArgumentException("tClass必须是ISettings或ILocalSettings的子类")
                    }
                    val localHolder = settingsManager.localSettingsHolder
                    val config = settingsManager.config
                    val id = settingsManager.id
                    settings = localHolder.localSettingsMap[AppLinkSettingsSelf::class.java]
                    if (settings == null) {
                        val annotation = AppLinkSettingsSelf::class.java.getAnnotation(SettingsDeclaration::class.java)
                        val ownerId = if (annotation == null) "" else annotation.ownerId
                        if (!id.equals(ownerId)) {
                            throw IllegalArgumentException(
                                android.support.v4.media.b.f("Settings声明id与Manager不匹配：", ownerId, " - ")
                            )
                        }
                        // Local settings lock on the holder itself rather than on a per-class
                        // object; a null result from createLocal is not stored.
                        synchronized(localHolder) {
                            settings = localHolder.localSettingsMap[AppLinkSettingsSelf::class.java]
                            if (settings == null) {
                                settings = LocalSettingsHolder.createLocal(config)
                                if (settings != null) {
                                    localHolder.localSettingsMap[AppLinkSettingsSelf::class.java] = settings
                                }
                            }
                        }
                    }
                }
                // A null instance gives null here, which leaves the cache empty.
                abSettings = (settings as AppLinkSettingsSelf?)?.getABSettings()
            }
            settingsCache = abSettings
        }
        return settingsCache ?: JSONObject()
    }

    private val blockList = mutableListOf<String>()

    val appLinkBlockList: MutableList<String>
        get() {
            val blockListStr = getAbSettings().optJSONArray("settings_block_list")
            // The list is filled only while it is empty, so the first non-empty array is kept for
            // good. An empty or missing array leaves it empty, and it is checked again on each
            // call.
            if (blockListStr != null && blockList.isEmpty()) {
                for (i in 0 until blockListStr.length()) {
                    val str = blockListStr.optString(i)
                    blockList.add(str)
                }
            }
            // The backing list itself is returned, so a caller's changes show up in later reads.
            return blockList
        }
}

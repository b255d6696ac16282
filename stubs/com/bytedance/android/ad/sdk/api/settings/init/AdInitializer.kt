// Stand-in for the ad SDK's settings initializer (com.bytedance.android.ad.sdk.api.settings.init, not
// shipped here): the settings manager a host registers (none by default, so settings read as empty).
package com.bytedance.android.ad.sdk.api.settings.init

import localsettings.LocalSettingsHolder
import settingscore.SettingsConfig
import settingscore.SettingsHolder

/** A settings owner: its id, its config (how instances are made) and the instances made so far. */
class SettingsManager(val id: String, val config: SettingsConfig) {
    val settingsHolder = SettingsHolder()
    val localSettingsHolder = LocalSettingsHolder()
    @Volatile private var initialized = false

    fun ensureInit() {
        initialized = true
    }
}

object AdInitializer {
    @Volatile private var manager: SettingsManager? = null

    @JvmStatic
    fun getSettingsManager(): SettingsManager? = manager

    @JvmStatic
    fun setSettingsManager(settingsManager: SettingsManager?) {
        manager = settingsManager
    }
}

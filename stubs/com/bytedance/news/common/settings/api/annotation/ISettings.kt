// Stand-ins for the settings framework's marker interfaces (com.bytedance.news.common.settings, not
// shipped here): server-driven settings (told of each settings update) and local settings.
package com.bytedance.news.common.settings.api.annotation

import settingsstorage.SettingsUpdate

interface ISettings {
    /** A new settings update (null: check storage and fetch when it is stale). */
    fun updateSettings(settingUpdate: SettingsUpdate?)
}

interface ILocalSettings

/*
 * Declares the app-link settings contract for its owner, which exposes the A/B settings as a JSON
 * object.
 */
package com.ss.android.ad.applinksdk.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import org.json.JSONObject
import settingsapi.SettingsDeclaration

@SettingsDeclaration(key = "app_link_settings", ownerId = "bytedanceadsdk")
interface AppLinkSettingsSelf : ISettings {
    fun getABSettings(): JSONObject?
}

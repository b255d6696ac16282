// Stand-in for the AppLink SDK's default settings (com.ss.android.ad.applinksdk.core.DefaultSettings,
// not shipped here): the AB settings AppLinkSettingsHelper found (empty without a settings manager).
package com.ss.android.ad.applinksdk.core

import com.ss.android.ad.applinksdk.a.AppLinkSettings
import com.ss.android.ad.applinksdk.util.AppLinkSettingsHelper
import org.json.JSONObject

class DefaultSettings : AppLinkSettings {
    override val abSettings: JSONObject get() = AppLinkSettingsHelper.getAbSettings()
}

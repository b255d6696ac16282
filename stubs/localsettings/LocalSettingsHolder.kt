// Stand-in for the settings framework's local-settings holder (not shipped here).
package localsettings

import settingscore.SettingsConfig
import java.util.concurrent.ConcurrentHashMap

class LocalSettingsHolder {
    val localSettingsMap: MutableMap<Class<*>, Any?> = ConcurrentHashMap()

    companion object {
        @JvmStatic
        fun createLocal(config: SettingsConfig): Any? = config.localSettingsFactory()
    }
}

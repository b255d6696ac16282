// Stand-in for the settings framework's instance holder (settingscore, not shipped here): settings
// instances by class, one creation lock per class, and the config's factory that makes an instance.
package settingscore

import java.util.concurrent.ConcurrentHashMap

/** How a settings manager makes its settings instances (server-driven and local). */
class SettingsConfig(
    val settingsFactory: () -> Any? = { null },
    val localSettingsFactory: () -> Any? = { null }
)

class SettingsHolder {
    val settingsMap: MutableMap<Class<*>, Any?> = ConcurrentHashMap()
    val locks: MutableMap<Class<*>, Any> = HashMap()

    companion object {
        @JvmStatic
        fun create(config: SettingsConfig): Any? = config.settingsFactory()
    }
}

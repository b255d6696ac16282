// Stand-ins for the settings framework's core helpers (settingscore, not shipped here): the app
// context, a shared cache of settings parsers, the factory of such parsers, the repository that
// holds the latest settings update per settings owner, and the SharedPreferences of the settings.
package settingscore

import android.content.Context
import android.content.SharedPreferences
import appglobal.AppContextHolder
import settingsstorage.SettingsUpdate
import java.util.concurrent.ConcurrentHashMap

object AppContextProvider {
    @JvmStatic
    fun get(): Context = AppContextHolder.context
}

object InstanceCache {
    @JvmStatic
    val instances: MutableMap<Class<*>, Any?> = ConcurrentHashMap()
}

interface InstanceCreator {
    fun <T> create(tClass: Class<T>): T?
}

/** Settings updates by owner id: what a settings fetch delivered last (none until one is put). */
class SettingsRepository private constructor() {
    private val updates = ConcurrentHashMap<String, SettingsUpdate>()

    fun put(ownerId: String, update: SettingsUpdate) {
        updates[ownerId] = update
    }

    fun fetch(ownerId: String): SettingsUpdate? = updates[ownerId]

    companion object {
        private val INSTANCE = SettingsRepository()

        @JvmStatic
        fun getInstance(context: Context?): SettingsRepository = INSTANCE
    }
}

class SettingsSpHolder(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("__settings_sp", Context.MODE_PRIVATE)
    private val legacy: SharedPreferences = context.getSharedPreferences("__local_settings_sp", Context.MODE_PRIVATE)

    /** Copies the entries of the older settings file that the current one lacks. */
    fun migrate() {
        val editor = prefs.edit()
        for ((key, value) in legacy.all) {
            if (prefs.contains(key)) continue
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
            }
        }
        editor.apply()
    }

    companion object {
        @JvmStatic
        @Volatile
        var instance: SettingsSpHolder? = null
    }
}

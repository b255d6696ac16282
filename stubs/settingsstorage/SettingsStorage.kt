// Stand-ins for the settings framework's storage types (settingsstorage, not shipped here): one
// settings class's stored JSON text in SharedPreferences, and a settings update (its AB settings
// and the token that marks it).
package settingsstorage

import android.content.Context
import org.json.JSONObject

class SettingsStorage(context: Context, private val key: String) {
    private val prefs = context.getSharedPreferences("settings_storage", Context.MODE_PRIVATE)
    private var pending: String? = prefs.getString(key, null)

    fun hasData(): Boolean = !pending.isNullOrEmpty()

    val data: String? get() = pending

    fun setData(value: String?) {
        pending = value
    }

    fun commit() {
        prefs.edit().putString(key, pending).apply()
    }
}

class SettingsUpdate(val abSettings: JSONObject?, val token: String?)

// Stand-in for the settings framework's exposure switches (exposure.ExposedManager, not shipped
// here): whether all settings share one SharedPreferences file (off unless a host turns it on).
package exposure

import android.content.Context

class ExposedManager private constructor() {
    @Volatile
    var isOneSpEnabled: Boolean = false

    companion object {
        private val INSTANCE = ExposedManager()

        @JvmStatic
        fun getInstance(context: Context?): ExposedManager = INSTANCE
    }
}

// Stand-in for the video engine's settings holder (config.ConfigHolder), which can't be had here:
// getInstance and the settings type CommonUtils.getConfigStatus reads.
package config;

import android.content.Context;

public final class ConfigHolder {
    private static ConfigHolder instance;

    /** The settings in force; type 0 is the default settings source. */
    public final Settings settings = new Settings();

    /** Null while no holder exists and the context is null. */
    public static synchronized ConfigHolder getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    public static final class Settings {
        public int type;
    }
}

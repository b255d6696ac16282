// Stand-in for the video settings framework's loader (settingscore.SettingsLoader), which can't be
// had here: one shared loader holding the latest settings JSON (kept in SharedPreferences across
// runs) and the listeners told when a fetch brings new settings.
package settingscore;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SettingsLoader {
    private static SettingsLoader shared;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList<SettingsListener> listeners = new ArrayList<>();
    /** The latest settings, null before any. */
    public volatile JSONObject settings;
    /** Recorded for the callers; the loader has no schedule of its own to switch. */
    public volatile boolean enabled = true;
    private final SharedPreferences prefs;

    private SettingsLoader(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ttvideo_settings", Context.MODE_PRIVATE);
    }

    /** The shared loader, with the settings stored by an earlier run; bad stored JSON throws. */
    public static synchronized SettingsLoader create(Context context) throws JSONException {
        if (shared == null) {
            SettingsLoader loader = new SettingsLoader(context);
            String stored = loader.prefs.getString("settings", null);
            if (stored != null) {
                loader.settings = new JSONObject(stored);
            }
            shared = loader;
        }
        return shared;
    }


    /** Takes in fetched settings, stores them and tells every listener. */
    void update(JSONObject fetched) {
        lock.writeLock().lock();
        try {
            settings = fetched;
            prefs.edit().putString("settings", fetched.toString()).apply();
        } finally {
            lock.writeLock().unlock();
        }
        ArrayList<SettingsListener> copy;
        lock.readLock().lock();
        try {
            copy = new ArrayList<>(listeners);
        } finally {
            lock.readLock().unlock();
        }
        for (SettingsListener listener : copy) {
            listener.notifyListeners();
        }
    }
}

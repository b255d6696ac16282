// Stand-in for AppLog's instance (R8-renamed s5.b of com.bytedance.applog, which no registry
// serves): the members the PAI SDK calls. N starts it with a config (l_2): it takes the config's
// app id and makes a device id on this machine (random, kept in the app's preferences per app id),
// since the device-registration server can't be reached here; Y0 sets a header field; r adds an
// event observer (d) and a launch observer (i), told of the launch at once when already started.
// Nothing is sent anywhere.
package s5;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.applog.AppLog;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    private volatile String appId = "";
    private volatile String did = "";
    private volatile l_2 config;
    private final Map<String, Object> headers = new ConcurrentHashMap<>();
    private final List<d> eventObservers = new CopyOnWriteArrayList<>();
    private final List<i> launchObservers = new CopyOnWriteArrayList<>();

    public String getAppId() {
        return appId;
    }

    public String getDid() {
        return did;
    }

    /** The device id as this instance reports it (the same local id). */
    public String S0() {
        return did;
    }

    /** Starts this instance with a config. */
    public void N(Context context, l_2 config) {
        this.config = config;
        this.appId = config.appId == null ? "" : config.appId;
        SharedPreferences sp = context == null ? null
                : context.getSharedPreferences("applog_stand_in_" + appId, Context.MODE_PRIVATE);
        String id = sp == null ? null : sp.getString("did", null);
        if (id == null || id.isEmpty()) {
            id = String.valueOf(new SecureRandom().nextLong() & Long.MAX_VALUE);
            if (sp != null) {
                sp.edit().putString("did", id).apply();
            }
        }
        did = id;
        AppLog.register(appId, this);
        for (i observer : launchObservers) {
            observer.onLaunch(new JSONObject());
        }
    }

    /** Sets one header field sent with every event. */
    public void Y0(String key, Object value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    /** Adds an event observer and a launch/page observer. */
    public void r(d eventObserver, i launchObserver) {
        if (eventObserver != null) {
            eventObservers.add(eventObserver);
        }
        if (launchObserver != null) {
            launchObservers.add(launchObserver);
            if (config != null) {
                launchObserver.onLaunch(new JSONObject());
            }
        }
    }
}

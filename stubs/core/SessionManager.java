// Stand-in for the APM SDK's session manager (core.SessionManager), which can't be had here: the
// constructor and members app.bootstrap calls. It holds one session per process and the report
// parameters taken from the app's ConfigSource.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.bootstrap.AppGlobals;
import app.bootstrap.ConfigSource;

public final class SessionManager {
    public final Context context;
    public final ConfigSource configSource;
    public final String sessionId = UUID.randomUUID().toString();

    public SessionManager(Context context, ConfigSource configSource) {
        this.context = context;
        this.configSource = configSource;
    }

    /** The device id the app put into its params under "device_id", or "" while it has none. */
    public String getDeviceId() {
        Map<String, Object> params = configSource.getParams();
        Object did = params == null ? null : params.get("device_id");
        return did == null ? "" : String.valueOf(did);
    }

    /** The session report's parameters: the app's identifiers and params, and this session. */
    public Map<String, Object> getReportParams() {
        Map<String, Object> params = new HashMap<>();
        if (configSource.getParams() != null) {
            params.putAll(configSource.getParams());
        }
        if (configSource.getIntParams() != null) {
            params.putAll(configSource.getIntParams());
        }
        if (configSource.getExtraParams() != null) {
            params.putAll(configSource.getExtraParams());
        }
        params.put("aid", configSource.getAppId());
        params.put("app_version", configSource.getVersion());
        params.put("channel", configSource.getChannel());
        params.put("tags", configSource.getTags());
        params.put("package", context.getPackageName());
        params.put("session_id", sessionId);
        params.put("launch_time", AppGlobals.startTime);
        return params;
    }
}

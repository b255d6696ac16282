// Stand-in for the video settings framework's fetcher (settingscore.SettingsStore), which can't be
// had here: startGetSettings posts the query to the settings server and hands the answer's "data"
// object to the shared SettingsLoader. The callers set a vendor host; this stand-in never calls it:
// it fetches only from the URL in the system property "ttvideo.settings.url" (a loopback stand-in
// server), and does nothing over the network while that is unset.
package settingscore;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SettingsStore {
    public static SettingsStore instance;
    /** The settings host the callers name; kept for reference only (see the file comment). */
    public static volatile String host;

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** The request body, e.g. {"TTVideoSettingFetchQuery": {aid, app_name, region, ...}}. */
    public volatile Map<String, Object> query;
    /** Set once a fetch brought settings; cleared by the callers to fetch again. */
    public volatile boolean fetched;
    private final Context context;

    public SettingsStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startGetSettings() {
        final String url = System.getProperty("ttvideo.settings.url");
        if (url == null || url.isEmpty() || fetched) {
            return;
        }
        final Map<String, Object> body = query;
        worker.execute(() -> {
            try {
                JSONObject answer = post(url, body == null ? new JSONObject() : new JSONObject(body));
                JSONObject data = answer.optJSONObject("data");
                SettingsLoader loader = SettingsLoader.create(context);
                loader.update(data != null ? data : answer);
                fetched = true;
            } catch (Exception e) {
                android.util.Log.w("SettingsStore", "settings fetch failed: " + e);
            }
        });
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            return new JSONObject(buf.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}

/*
 * Holds video settings, seeded from the private preferences file that ConfigHolder writes back to.
 * Only buffer_timeout (default 30), the two host lists and host_select (default false) are loaded
 * here, so the other fields start at their initializers.
 */
package app.engine.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class VideoSettingModel {
	public int byteVodLicenseControl = 0;
	public int retryOpen = -1;
	public int retryTimeoutSec = -1;
	public int httpDnsFirst = -1;
	public int bytevc1Enable = 0;
	public int hardwareDecodeEnable = 0;
	public int bufferTimeout;
	public final SharedPreferences prefs;
	public JSONArray byteVodHost;
	public JSONArray byteVodHostV2;
	public boolean hostSelect;
	
	public VideoSettingModel(Context context) throws JSONException {
		prefs = context.getApplicationContext().getSharedPreferences("com.video.ttvideosetting", 0);
		bufferTimeout = prefs.getInt("buffer_timeout", 30);
		String hostJson = prefs.getString("byte_vod_host", null);
		String hostV2Json = prefs.getString("byte_vod_host_v2", null);
		// A host list stays null when its stored string is null or empty. Malformed JSON is
		// printed, and if the first list fails to parse, the second is not parsed.
		try {
			if (!TextUtils.isEmpty(hostJson)) {
				byteVodHost = new JSONArray(hostJson);
			}
			if (!TextUtils.isEmpty(hostV2Json)) {
				byteVodHostV2 = new JSONArray(hostV2Json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		hostSelect = prefs.getBoolean("host_select", false);
	}
}

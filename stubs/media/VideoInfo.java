// Stand-in for TTVideoEngine's stream description (media.VideoInfo), which can't be had here: one
// stream's values by key; key 3 is its bitrate, 8 its codec, 12 its size; its resolution is the one
// its "definition" names.
package media;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

public final class VideoInfo {
    private final JSONObject json;

    public Resolution resolution = Resolution.Undefine;
    /** The naming type the resolution's name is read with (0: definition names). */
    public int resolutionType;

    public VideoInfo(JSONObject json) {
        this.json = json;
        for (Resolution r : Resolution.values()) {
            if (r.toString(0).equals(json.optString("definition"))) {
                resolution = r;
            }
        }
    }

    public long getLongValue(int key) {
        return key == 12 ? json.optLong("size") : json.optLong(String.valueOf(key));
    }

    public String getStringValue(int key) {
        return key == 8 ? json.optString("codec_type") : json.optString(String.valueOf(key));
    }

    /** The stream's play URL. */
    public String getUrl() {
        return json.optString("main_url");
    }

    public int getIntValue(int key) {
        return key == 3 ? json.optInt("bitrate") : json.optInt(String.valueOf(key));
    }
}

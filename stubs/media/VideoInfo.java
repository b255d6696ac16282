// Stand-in for TTVideoEngine's stream description (media.VideoInfo), which can't be had here: one
// stream's values by key; key 3 is its bitrate.
package media;

import org.json.JSONObject;

public final class VideoInfo {
    private final JSONObject json;

    public VideoInfo(JSONObject json) {
        this.json = json;
    }

    public int getIntValue(int key) {
        return key == 3 ? json.optInt("bitrate") : json.optInt(String.valueOf(key));
    }
}

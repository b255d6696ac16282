// Stand-in for TTVideoEngine's parsed video reference (media.VideoRef), which can't be had here: the
// streams of one video by definition name, read from the model JSON's "video_list".
package media;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class VideoRef {
    public final Map<String, VideoInfo> infos = new LinkedHashMap<>();

    /** Each "video_list" entry with a "definition" becomes one VideoInfo. */
    public void parse(JSONObject json) {
        JSONArray list = json.optJSONArray("video_list");
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null && item.has("definition")) {
                infos.put(item.optString("definition"), new VideoInfo(item));
            }
        }
    }

    /** The stream of this resolution, or null. */
    public VideoInfo getVideoInfo(Resolution resolution, int type, Map params) {
        return infos.get(resolution.toString(type));
    }
}

// Stand-in for TTVideoEngine's video model class (com.ss.ttvideoengine.model.VideoModelImpl), which
// can't be had here: the model over its parsed video ref (c) and source JSON (f), with the members
// the event logger reads. Model keys: 3 the duration in seconds ("video_duration"), 7 the naming
// type of the resolutions (0: definition names).
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import media.VideoInfo;
import media.VideoRef;

public class VideoModelImpl implements IVideoModel {
    public VideoRef c;
    public JSONObject f;

    public boolean hasVideoInfoList() {
        return c != null && !c.infos.isEmpty();
    }

    public List<VideoInfo> getVideoInfoList() {
        return c == null ? null : new ArrayList<>(c.infos.values());
    }

    public int getIntValue(int key) {
        if (key == 7) {
            return 0;
        }
        return f == null ? 0 : f.optInt(key == 3 ? "video_duration" : String.valueOf(key));
    }

    public String getVideoType() {
        return f == null ? "" : f.optString("video_type");
    }

    public String getDynamicType() {
        return f == null ? "" : f.optString("dynamic_type");
    }

    /** The resolutions of the model's streams, in stream order. */
    public Resolution[] getResolutions() {
        List<VideoInfo> infos = getVideoInfoList();
        if (infos == null) {
            return null;
        }
        Resolution[] out = new Resolution[infos.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = infos.get(i).resolution;
        }
        return out;
    }

    /** The play URL of the stream of this resolution, or null. */
    public String getUrl(Resolution resolution) {
        VideoInfo info = c == null || resolution == null ? null : c.getVideoInfo(resolution, 0, null);
        return info == null ? null : info.getUrl();
    }
}

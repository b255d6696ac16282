// Stand-in for TTVideoEngine's event hub (com.ss.ttvideoengine.log.VideoEventManager), which can't be
// had here: the shared instance holding the event uploader and the listener the VOD manager sets;
// addEvent hands each finished playback event to the uploader, or drops it while none is set.
package com.ss.ttvideoengine.log;

import app.params.Callback;
import app.params.Marker;

import org.json.JSONObject;

public final class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    private volatile Callback uploader;
    private volatile Marker listener;

    private VideoEventManager() {
    }

    public void setUploader(Callback uploader) {
        this.uploader = uploader;
    }

    public void setListener(Marker listener) {
        this.listener = listener;
    }

    /** One event from the event logger: reported under its log_type (live events too). */
    public void addEvent(boolean isLive, JSONObject event) {
        Callback target = uploader;
        if (target != null && event != null) {
            target.onResult(event.optString("log_type", isLive ? "live" : "video_playq"), event);
        }
    }
}

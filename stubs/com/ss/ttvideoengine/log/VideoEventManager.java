// Stand-in for TTVideoEngine's event hub (com.ss.ttvideoengine.log.VideoEventManager), which can't be
// had here: the shared instance holding the event uploader and the listener the VOD manager sets.
package com.ss.ttvideoengine.log;

import app.params.Callback;
import app.params.Marker;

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
}

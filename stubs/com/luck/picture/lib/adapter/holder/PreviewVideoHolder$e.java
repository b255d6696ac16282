// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/media/player; only what they use.
package com.luck.picture.lib.adapter.holder;

import app.media.listener.PlaybackListener;

/** A video preview page's playback listener: keeps whether the video plays, ended or failed. */
public class PreviewVideoHolder$e implements PlaybackListener {
    public volatile boolean playing;
    public volatile boolean ended;
    public volatile boolean failed;

    @Override
    public void onPrepared() {
        playing = true;
        ended = false;
        failed = false;
    }

    @Override
    public void onCompletion() {
        playing = false;
        ended = true;
    }

    @Override
    public void onError() {
        playing = false;
        failed = true;
    }
}

/*
 * Starts playback as soon as the player is prepared, then tells each listener registered on the
 * controller, so listeners get onPrepared only after start has been called.
 */
package app.media.player;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlaybackController controller;

    public VideoPreparedListener(VideoPlaybackController videoPlaybackController) {
        controller = videoPlaybackController;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        VideoPlaybackController videoPlaybackController = controller;
        for (int i = 0; i < videoPlaybackController.listeners.size(); i++) {
            videoPlaybackController.listeners.get(i).onPrepared();
        }
    }
}

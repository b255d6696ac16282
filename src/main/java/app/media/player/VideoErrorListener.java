/*
 * Relays a player error to each listener on the controller, passing on neither the what nor the
 * extra code.
 */
package app.media.player;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlaybackController controller;

    public VideoErrorListener(VideoPlaybackController videoPlaybackController) {
        controller = videoPlaybackController;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        VideoPlaybackController videoPlaybackController = controller;
        for (int i = 0; i < videoPlaybackController.listeners.size(); i++) {
            videoPlaybackController.listeners.get(i).onError();
        }
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call the
        // completion listener, which resets the player.
        return false;
    }
}

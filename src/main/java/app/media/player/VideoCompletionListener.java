/*
 * Handles the end of video playback by resetting the player, notifying every listener registered
 * on the controller in list order, then setting the surface holder's format twice.
 */
package app.media.player;

import android.media.MediaPlayer;

import app.media.view.MediaPlayerView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlaybackController controller;
    public final MediaPlayerView holder;

    public VideoCompletionListener(VideoPlaybackController videoPlaybackController, MediaPlayerView playerView) {
        controller = videoPlaybackController;
        holder = playerView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Reset returns the player to its idle state, so it needs a new data source and a new
        // prepare before it can play again.
        mediaPlayer.reset();
        VideoPlaybackController videoPlaybackController = controller;
        for (int i = 0; i < videoPlaybackController.listeners.size(); i++) {
            videoPlaybackController.listeners.get(i).onCompletion();
        }
        MediaPlayerView playerView = holder;
        // The two setFormat calls run in this order, leaving the holder on format -2 afterwards.
        playerView.surfaceView.getHolder().setFormat(-1);
        playerView.surfaceView.getHolder().setFormat(-2);
    }
}

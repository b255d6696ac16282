// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/media/player; only what they use.
package app.media.view;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;

/** Fits the surface to the video's aspect ratio inside the view, centred. */
public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MediaPlayerView playerView;

    public VideoSizeChangedListener(MediaPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        int viewW = playerView.getWidth();
        int viewH = playerView.getHeight();
        if (width <= 0 || height <= 0 || viewW <= 0 || viewH <= 0) {
            return;
        }
        float scale = Math.min(viewW / (float) width, viewH / (float) height);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(width * scale), Math.round(height * scale));
        lp.gravity = Gravity.CENTER;
        playerView.surfaceView.setLayoutParams(lp);
    }
}

// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/media/player; only what they use.
package app.media.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** A video surface and the MediaPlayer that draws on it (created by VideoPlaybackController.prepare). */
public class MediaPlayerView extends FrameLayout implements SurfaceHolder.Callback {
    public MediaPlayer mediaPlayer;
    public final SurfaceView surfaceView;

    public MediaPlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}

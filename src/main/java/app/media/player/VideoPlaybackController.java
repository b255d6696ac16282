/*
 * Drives a MediaPlayer held by a MediaPlayerView: prepare creates the player when absent and
 * attaches the size, prepared, completion and error listeners, whose callbacks fan out to the
 * controller's shared listener list. start, pause and isPlaying act on the player from
 * getMediaPlayer and do nothing, or report false, when it is null. release frees the player and
 * nulls the view's field, so the next prepare builds a new one. Every View argument is cast to
 * MediaPlayerView, so any other view type throws ClassCastException.
 */
package app.media.player;

import android.media.MediaPlayer;
import android.view.View;

import app.media.listener.PlaybackListener;
import app.media.view.MediaPlayerView;
import app.media.view.VideoSizeChangedListener;

import com.luck.picture.lib.adapter.holder.PreviewVideoHolder$e;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoPlaybackController implements PlaybackTarget<MediaPlayerView> {
    /**
     * Copy-on-write storage lets the callback loops iterate by index while other code adds or
     * removes listeners, without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();

    public VideoPlaybackController() {
    }

    public final void addListener(PreviewVideoHolder$e listener) {
        // The contains check means a repeated add of the same listener does not lead to double
        // notifications.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void release(View view) {
        MediaPlayerView playbackTarget = (MediaPlayerView) view;
        MediaPlayer mediaPlayer = playbackTarget.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            playbackTarget.mediaPlayer.setOnPreparedListener(null);
            playbackTarget.mediaPlayer.setOnCompletionListener(null);
            playbackTarget.mediaPlayer.setOnErrorListener(null);
            // Nulling the field makes a later prepare build a fresh player instead of reaching the
            // released one.
            playbackTarget.mediaPlayer = null;
        }
    }

    public final void removeListener(PreviewVideoHolder$e listener) {
        CopyOnWriteArrayList<PlaybackListener> arrayList = listeners;
        // A null argument clears every listener instead of removing one.
        if (listener != null) {
            arrayList.remove(listener);
        } else {
            arrayList.clear();
        }
    }

    public final boolean isPlaying(View view) {
        MediaPlayer mediaPlayer = ((MediaPlayerView) view).getMediaPlayer();
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public final void pause(View view) {
        MediaPlayer mediaPlayer = ((MediaPlayerView) view).getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final void prepare(View view) {
        MediaPlayerView playbackTarget = (MediaPlayerView) view;
        if (playbackTarget.mediaPlayer == null) {
            // An existing player is kept, so repeated prepare calls work on the same player.
            playbackTarget.mediaPlayer = new MediaPlayer();
        }
        MediaPlayer mediaPlayer = playbackTarget.mediaPlayer;
        // MediaPlayer setters replace any earlier listener, so calling prepare again swaps in new
        // listener objects rather than stacking them.
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(playbackTarget));
        MediaPlayer mediaPlayer2 = playbackTarget.mediaPlayer;
        mediaPlayer2.setOnPreparedListener(new VideoPreparedListener(this));
        mediaPlayer2.setOnCompletionListener(new VideoCompletionListener(this, playbackTarget));
        mediaPlayer2.setOnErrorListener(new VideoErrorListener(this));
    }

    public final void start(View view) {
        MediaPlayer mediaPlayer = ((MediaPlayerView) view).getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}

// Stand-in for TTVideoEngine's OS-player wrapper, which can't be had here: the engine's player API
// (app.media.player2.VideoPlayer) mapped onto the tree's adapter of android.media.MediaPlayer
// (app.media.player2.SystemMediaPlayer). The adapter's method names differ from what they do (see
// its comments), so each call goes to the adapter method that does the job; listener setters go to
// the adapter setter of the same name, which wires the matching platform listener.
package player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.ttm.player.IMediaDataSource;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;

import app.media.player2.PlaybackOptions;
import app.media.player2.SystemMediaPlayer;
import app.media.player2.VideoPlayer;

public final class OsPlayerWrapper implements VideoPlayer {
    public final SystemMediaPlayer adapter;

    /** A new android.media.MediaPlayer behind the adapter, which hands this wrapper to its listeners. */
    public OsPlayerWrapper() {
        adapter = new SystemMediaPlayer();
        adapter.player = new android.media.MediaPlayer();
        adapter.backend = this;
    }

    @Override public void setPlayerListener(PlaybackOptions options) { adapter.setPlayerListener(options); }
    @Override public void setOnTimedTextListener(MediaPlayer2.PlayerSeekListener l) { adapter.setOnTimedTextListener(l); }
    @Override public void setOnVideoSizeChangedListener(MediaPlayer2.PlayerStatusListener l) { adapter.setOnVideoSizeChangedListener(l); }
    @Override public void setOnCompletionListener(MediaPlayer2.PlayerCompletionListener l) { adapter.setOnCompletionListener(l); }
    @Override public void setOnErrorListener(MediaPlayer2.PlayerCallback l) { adapter.setOnErrorListener(l); }
    @Override public void setOnInfoListener(MediaPlayer2.PlayerInfoListener l) { adapter.setOnInfoListener(l); }
    @Override public void setOnBufferingListener(MediaPlayer2.EngineRef l) { adapter.setOnBufferingListener(l); }
    @Override public void setOnPreparedListener(MediaPlayer2.PlayerBufferListener l) { adapter.setOnPreparedListener(l); }

    /** The adapter reports seek completion through the listener given to setOnVideoSizeChangedListener. */
    @Override public void setOnSeekCompleteListener(MediaPlayer2.OwnerRef l) { }

    @Override public void setSurface(Surface surface) { adapter.setSurface(surface); }
    @Override public void setDisplay(SurfaceHolder holder) { adapter.setDisplay(holder); }
    @Override public void setVolume(float left, float right) { adapter.setVolume(left, right); }
    @Override public void setLooping(boolean looping) { adapter.setLooping(looping); }

    @Override public void setDataSourceUri(Context context, Uri uri, HashMap headers) throws IOException { adapter.setDataSourceUri(context, uri, headers); }
    @Override public void setDataSource(FileDescriptor fd) throws IOException { adapter.setDataSourceFd(fd); }

    @Override public void setMediaDataSource(IMediaDataSource source) throws IOException {
        throw new IOException("a custom data source needs the TT player, which is not here");
    }

    /** The OS player has no synchronous prepare in this engine: the adapter's prepare does nothing. */
    @Override public void prepare() {
        try {
            adapter.prepare();
        } catch (IOException ignored) {
        }
    }

    @Override public void prepareAsync() { adapter.pausePlayback(); }
    @Override public void start() { adapter.dispose(); }
    @Override public void pause() { adapter.stopDecoding(); }
    @Override public void stop() { adapter.onPause(); }
    @Override public void release() { adapter.startDecoding(); }
    @Override public void reset() { adapter.onPrepareStart(); }
    @Override public void startPlayback() { adapter.startPlayback(); }
    @Override public void stopPlayback() { adapter.stopPlayback(); }
    @Override public void pausePlayback() { adapter.stopDecoding(); }
    @Override public void resumePlayback() { adapter.dispose(); }
    @Override public void suspend() { adapter.stopDecoding(); }
    @Override public void resume() { adapter.onResume(); }
    @Override public void seekTo(int ms) { adapter.setStreamType(ms); }

    @Override public long seekToAccurate(long ms) {
        adapter.setStreamType((int) ms);
        return ms;
    }

    /** Muting goes through setVolume; there is no mute state to read. */
    @Override public void isMute() { }

    @Override public int getCurrentPosition() { return adapter.getVideoWidthValue(); }
    @Override public int getDuration() { return adapter.getVideoHeightValue(); }
    @Override public int getVideoWidth() { return adapter.getDurationValue(); }
    @Override public int getVideoHeight() { return adapter.getCurrentPositionValue(); }
    @Override public long getLongOption(long key) { return adapter.getVideoWidthValue(); }

    /** The OS player reports no per-track state: 0, so the engine counts rendering as started. */
    @Override public int getBufferPercent(int key) { return 0; }

    /** The OS player keeps no cache of its own. */
    @Override public void clearCache() { }

    /** The OS player plays a single stream. */
    @Override public void switchStream(int index, int streamResult) { }

    @Override public int getPlayerType() { return adapter.getType(); }
    @Override public long getBufferedPosition() { return 0L; }
    @Override public boolean isOSPlayer() { return true; }
}

/*
 * Abstract base listing what a video engine wrapper implements: data source setup, preparation,
 * decode and playback control, volume and surface output, size and position queries, listener
 * registration and disposal. It holds no state and enforces no call order itself; every method is
 * left to subclasses.
 */
package app.media.player2;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import player.MediaPlayer2;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;

/**
 * 视频播放器
 *
 */
public abstract class AbstractVideoPlayer {

    /**
     * Takes a PlaybackOptions value, not a listener, whatever the method name suggests.
     */
    public abstract void setPlayerListener(PlaybackOptions playerParams);

    /**
     * Listener parameter types come from MediaPlayer2 and do not follow the method names; this one
     * takes a PlayerSeekListener, so callers must pass exactly that type.
     */
    public abstract void setOnTimedTextListener(MediaPlayer2.PlayerSeekListener listener);

    public abstract void setOnVideoSizeChangedListener(MediaPlayer2.PlayerStatusListener listener);

    public abstract void setSurface(Surface surface);

    /**
     * IOException is the only checked exception here, so callers must handle it; the other listed
     * exceptions are unchecked.
     */
    public abstract void prepare() throws IllegalArgumentException, SecurityException, IllegalStateException, IOException;

    /**
     * Decoding has its own start and stop calls, separate from the playback start, pause and stop
     * below.
     */
    public abstract void startDecoding();
    public abstract void onPrepareStart();

    public abstract void stopDecoding() ;

    public abstract void pausePlayback();

    public abstract void startPlayback();

    public abstract void stopPlayback();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setDisplay(SurfaceHolder surfaceHolder);

    public abstract int getDurationValue();

    public abstract int getCurrentPositionValue();

    public abstract void onResume();

    public abstract void onPause();

    public abstract int getVideoWidthValue();

    public abstract int getVideoHeightValue();

    /**
     * Returns an int type code chosen by each implementation.
     */
    public abstract int getType();

    public abstract void dispose();

    /**
     * The headers map is raw-typed, so its key and value types are not checked at compile time.
     */
    public abstract void setDataSourceUri(final Context context, final Uri uri, final HashMap headers) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException;

    public abstract void setDataSourceFd(FileDescriptor fd) throws IllegalStateException, IllegalArgumentException, IOException;

    public abstract void setOnBufferingListener(MediaPlayer2.EngineRef listener);

    /**
     * Preparation completion is registered with a PlayerBufferListener, as in VideoPlayer.
     */
    public abstract void setOnPreparedListener(MediaPlayer2.PlayerBufferListener listener);

    public abstract void setLooping(boolean isLooping);

    public abstract void setOnCompletionListener(MediaPlayer2.PlayerCompletionListener listener);

    public abstract void setOnErrorListener(MediaPlayer2.PlayerCallback listener);
    public abstract void setStreamType(int stream);

    public abstract void setOnInfoListener(MediaPlayer2.PlayerInfoListener listener);
}

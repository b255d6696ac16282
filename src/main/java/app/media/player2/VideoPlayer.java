/*
 * Interface for a video player covering data sources (URI, file descriptor or media data source),
 * preparation, start, pause and stop, seeking, volume, surface output, stream switching, buffering
 * and cache queries, and listener registration. The listener setters take MediaPlayer2 callback
 * types. The nested listener interfaces declare no methods.
 */
package app.media.player2;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import player.MediaPlayer2;

import com.ss.ttm.player.IMediaDataSource;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;

/**
 * 视频播放器
 *
 */
public interface VideoPlayer {

  /**
   * Empty nested listener types; no setter in this interface accepts them.
   */
  public static interface OnPreparedListener {}

  public static interface OnSeekCompleteListener {}

  public static interface OnCompletionListener {}
  public static interface OnVideoSizeChangedListener {}

  public static interface OnErrorListener {}

  public static interface OnInfoListener {}

  public static interface OnBufferingUpdateListener {}

  public void setPlayerListener(PlaybackOptions playerParams);

  public void setOnTimedTextListener(MediaPlayer2.PlayerSeekListener listener);

  public void setOnVideoSizeChangedListener(MediaPlayer2.PlayerStatusListener listener);

  public void setSurface(Surface surface);

  public void prepare() ;

  public void pause() ;

  public void startPlayback();

  public void stopPlayback();

  public void pausePlayback();

  public void resumePlayback();

  public void isMute();

  public void setVolume(float leftVolume, float rightVolume);

  public void setDisplay(SurfaceHolder surfaceHolder);

  public int getDuration();

  public int getCurrentPosition();
  /**
   * Takes and returns long values, unlike seekTo's int parameter, so positions above
   * Integer.MAX_VALUE fit.
   */
  public long seekToAccurate(long msec);

  public void seekTo(int iMsec);

  public int getVideoWidth();

  public int getVideoHeight();

  public void release();
  public void suspend();
  public void resume();

  public void setDataSourceUri(Context context, Uri uri, HashMap map) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException;
  public void setDataSource(FileDescriptor fd) throws IllegalStateException,IllegalArgumentException, IOException;

  /**
   * A third source kind beyond URI and file descriptor; it declares IOException like the others.
   */
  public void setMediaDataSource(IMediaDataSource iMediaDataSource) throws IllegalArgumentException, IOException;

  public void setOnCompletionListener(MediaPlayer2.PlayerCompletionListener listener);
  public void setOnErrorListener(MediaPlayer2. PlayerCallback listener);
  public void setOnInfoListener(MediaPlayer2.PlayerInfoListener listener);
  public void setOnBufferingListener(MediaPlayer2.EngineRef listener);
  /**
   * Seek completion is registered with an OwnerRef type.
   */
  public void setOnSeekCompleteListener(MediaPlayer2.OwnerRef listener);
  public void setOnPreparedListener(MediaPlayer2.PlayerBufferListener listener);

  public int getBufferPercent(int complete);
  public void setLooping(boolean isLooping);

  public void clearCache();

  public void reset();

  /**
   * Takes a stream index plus a second int whose meaning is left to implementations.
   */
  public void switchStream(int index, int streamResult);

  /**
   * Returns an int code, like getType in the abstract base.
   */
  public int getPlayerType();
  public long getBufferedPosition();
  public long getLongOption(long key);

  public void stop();

  public void prepareAsync();

  public void start();

  public boolean isOSPlayer();
}

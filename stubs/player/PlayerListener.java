// Stand-in for TTVideoEngine's engine listener (player.PlayerListener), which can't be had here: the
// events the engine stand-in (player.MediaPlayer2) tells its owner, the VOD player.
package player;

import errors.ErrorInfo;

public interface PlayerListener {
    /** 1: playable, 2: stalled (buffering), 3: error. */
    void onLoadStateChanged(int loadState);

    void onVideoSizeChanged(int width, int height);

    void onPlayerPrepared(MediaPlayer2 engine);

    /** Playback (re)started. */
    void onPlayerResumed();

    void onPlayerError(ErrorInfo error);

    void onCompletion(MediaPlayer2 engine);
}

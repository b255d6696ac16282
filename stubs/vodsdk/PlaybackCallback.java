// Stand-in for the short-drama VOD SDK's player callback (vodsdk.PlaybackCallback), which can't be
// had here: what the VOD player (com.alralin.ad.vod.player.VodPlayer) tells its owner.
package vodsdk;

public interface PlaybackCallback {
    /** Load-state and engine events, as negative codes (-30.. errors, -40.. load states). */
    void onEvent(int event);

    void onPrepared();

    void onResumed();

    void onVideoSizeChanged(int width, int height);

    void onError(int code, String message);

    /** The position in ms, every 60 ms while playing (-1 when unknown). */
    void onPosition(long position);

    void onPlaybackComplete();
}

/*
 * Playback event callbacks; VodPlayerView implements them through VodListener and relays each one
 * to its registered listeners.
 */
package app.vod;

/**
 * VOD 播放事件监听接口
 */
public interface VodEventListener {
    void onStart();

    void onProgress(int progress);

    void onError(int code, String message);

    void onBuffer(long bufferedMs);

    void onPause();

    void onSizeChanged(int width, int height);

    void onComplete();
}

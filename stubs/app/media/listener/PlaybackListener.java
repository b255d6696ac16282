// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/media/player; only what they use.
package app.media.listener;

/** Told about a preview video's playback. */
public interface PlaybackListener {
    void onPrepared();

    void onCompletion();

    void onError();
}

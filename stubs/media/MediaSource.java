// Stand-in for TTVideoEngine's media source (media.MediaSource), which can't be had here: the cache
// key the engine plays a source under.
package media;

public final class MediaSource {
    public final String key;

    public MediaSource(String key) {
        this.key = key;
    }
}

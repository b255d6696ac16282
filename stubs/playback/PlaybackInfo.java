// Stand-in for TTVideoEngine's playback snapshot (playback.PlaybackInfo), which can't be had here:
// only the type the event logger contract names.
package playback;

public final class PlaybackInfo {
}

/*
 * Empty generic interface; VideoPlaybackController implements it with MediaPlayerView as the type
 * argument.
 */
package app.media.player;

public interface PlaybackTarget<T> {

}

/*
 * Carries speed, pitch and audio fallback mode; -1 in each marks it unset, and unset fields are
 * skipped when the parameters are applied.
 */
package app.media.player2;

public final class PlaybackOptions {
    public final int audioFallbackMode;
    public final float pitch;
    public float speed;

    public PlaybackOptions() {
        this.audioFallbackMode = -1;
        this.pitch = -1.0f;
        this.speed = -1.0f;
    }
}

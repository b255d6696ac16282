// Stand-in for the short-drama VOD SDK's player (player.VodPlayer, not shipped here): only the
// view-callback type PlayerViewHolder implements; the VOD code in the tree calls no member of it.
package player;

public final class VodPlayer {
    private VodPlayer() {
    }

    public interface ViewCallback {
    }
}

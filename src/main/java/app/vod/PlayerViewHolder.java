/*
 * Stores the DJXPlayerView given at construction in a final field, as a VodPlayer.ViewCallback
 * implementation.
 */
package app.vod;

import com.alralin.ad.vod.DJXPlayerView;
import com.alralin.ad.vod.player.VodPlayer;

/**
 * 持有 DJXPlayerView
 */
public final class PlayerViewHolder implements VodPlayer.ViewCallback {
    public final DJXPlayerView playerView;

    public PlayerViewHolder(DJXPlayerView playerView) {
        this.playerView = playerView;
    }
}

// The short-drama VOD SDK's pending-task list of its player
// (com.alralin.ad.vod.player.PlayerCallbacks): work queued until the player has a
// surface; VodPlayer.setSurface runs and clears it, with running guarding against re-entry.
package com.alralin.ad.vod.player;

import java.util.ArrayList;

public final class PlayerCallbacks {
    /**
     * A plain ArrayList and boolean with no locking here, so this class gives no ordering between
     * threads by itself.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    public boolean running;
}

// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.core.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tracked events as "event/requestType/codeId/platformId"; kept in memory. */
public final class EventTracker {
    public static final List<String> tracked = new CopyOnWriteArrayList<>();

    private EventTracker() {
    }

    public static void track(int event, int requestType, String codeId, int platformId) {
        tracked.add(event + "/" + requestType + "/" + codeId + "/" + platformId);
    }
}

// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.report;

import com.bytedance.msdk.adn.NetworkAdSlot;
import com.bytedance.msdk.ads.reward.RequestConfig;
import com.bytedance.msdk.api.AdError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Ad events; kept in memory (nothing is sent anywhere). */
public final class EventReporter {
    /** Every event reported, as "name slot=... args". */
    public static final List<String> events = new CopyOnWriteArrayList<>();

    private EventReporter() {
    }

    private static void add(String name, NetworkAdSlot slot, Object... args) {
        StringBuilder b = new StringBuilder(name).append(" slot=").append(slot == null ? null : slot.getAdnSlotId());
        for (Object a : args) {
            b.append(' ').append(a);
        }
        events.add(b.toString());
    }

    public static void reportShowFail(NetworkAdSlot slot, RequestConfig config, AdError error, int a, int b,
                                      String collected, long cost, String info) {
        add("show_fail", slot, error, a, b, collected, cost, info);
    }

    public static void reportShowFail(NetworkAdSlot slot, RequestConfig config, AdError error, int a, int b,
                                      String collected, long cost) {
        add("show_fail", slot, error, a, b, collected, cost);
    }

    public static void reportEvent(NetworkAdSlot slot, RequestConfig config, int event, int blocked, int c, String info) {
        add("event", slot, event, blocked, c, info);
    }

    public static void reportShow(NetworkAdSlot slot, RequestConfig config, int a, String collected, long cost,
                                  String info, boolean repeated) {
        add("show", slot, a, collected, cost, info, repeated);
    }

    public static void reportClick(NetworkAdSlot slot, RequestConfig config, int a, String collected, long cost,
                                   String info, boolean repeated) {
        add("click", slot, a, collected, cost, info, repeated);
    }
}

/*
 * Sends the five full-screen video ad events through a Bridge. Each method passes its fixed event
 * id, the ValueSet from b.b(0).k() and Void.class as the callback type. The ids match the cases
 * that the listener-side dk dispatches on.
 */
package com.bytedance.sdk.openadsdk.za.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;

import m3.b;

public class dk {

    private final Bridge dk_4;

    public dk(Bridge bridge) {
        // A null bridge is swapped for b.d, so the event methods need no null check of their own.
        this.dk_4 = bridge == null ? b.d : bridge;
    }

    public void a() {
        b valueSet = b.b(0);
        dk_4.call(131105, valueSet.k(), Void.class);
    }

    public void dk() {
        b valueSet = b.b(0);
        dk_4.call(131101, valueSet.k(), Void.class);
    }

    public void kt() {
        b valueSet = b.b(0);
        dk_4.call(131104, valueSet.k(), Void.class);
    }

    public void v() {
        b valueSet = b.b(0);
        dk_4.call(131103, valueSet.k(), Void.class);
    }

    public void yp() {
        b valueSet = b.b(0);
        dk_4.call(131102, valueSet.k(), Void.class);
    }
}

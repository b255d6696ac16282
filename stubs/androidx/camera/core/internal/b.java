// Stand-in for an R8-outlined helper of the GroMore SDK that landed in camera-core's package
// (camera-core has no such public class): the Pangle state info sent with an ad event.
package androidx.camera.core.internal;

import pangle.PangleState;

public final class b {
    private b() {
    }

    /** e.g. {"pangle_ready":false,"ts":1700000000000}. */
    public static String b() {
        return "{\"pangle_ready\":" + PangleState.isReady() + ",\"ts\":" + System.currentTimeMillis() + "}";
    }
}

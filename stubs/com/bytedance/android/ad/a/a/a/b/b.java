// Stand-in for an obfuscated start hook of the ad SDK's settings (com.bytedance.android.ad.a.a.a.b.b,
// which can't be had here): the one call TargetAdSdk.init makes, a(context, debug), keeps the
// application context and the debug flag for the ad settings.
package com.bytedance.android.ad.a.a.a.b;

import android.content.Context;

public final class b {
    private static volatile Context context;
    private static volatile boolean debug;

    private b() {
    }

    public static void a(Context ctx, boolean isDebug) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        debug = isDebug;
    }

    public static Context context() {
        return context;
    }

    public static boolean isDebug() {
        return debug;
    }
}

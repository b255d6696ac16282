// Stand-in for an R8-outlined helper of the GroMore SDK that landed in androidx.core's package
// (androidx.core has no such class): the device info collected with an ad event.
package androidx.core.content;

import android.os.Build;

public final class a_2 {
    private a_2() {
    }

    /** Model and OS version, e.g. {"model":"Pixel","sdk":33}. */
    public static String c() {
        return "{\"model\":\"" + Build.MODEL + "\",\"sdk\":" + Build.VERSION.SDK_INT + "}";
    }
}

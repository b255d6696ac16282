// Stand-in for a piece of the ad template engine ("ugeno"), which no registry serves. Written from
// its callers in com/bytedance/adsdk/ugeno; only what they use.
package util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

public final class DimenUtils {
    private DimenUtils() {
    }

    /**
     * A template size in pixels: "12px" is 12, "12dp" (or a bare "12") is 12 dp and "12sp" is 12 sp
     * for the screen's density. Empty or unreadable text gives 0.
     */
    public static float toPx(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        String v = value.trim().toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        if (v.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
            v = v.substring(0, v.length() - 2);
        } else if (v.endsWith("dp") || v.endsWith("sp")) {
            unit = v.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
            v = v.substring(0, v.length() - 2);
        }
        try {
            float number = Float.parseFloat(v.trim());
            return TypedValue.applyDimension(unit, number, context.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}

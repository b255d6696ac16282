/*
 * Small Android UI helpers: density conversions between dp and px, a RenderScript blur that
 * returns a downscaled blurred copy of a bitmap, and dispatch to the main thread. The shared
 * MAIN_HANDLER is bound to the main Looper, so runnables posted to it run on the UI thread.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class UiUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final Object LOCK = new Object();

    public static float dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 is a rounding offset meant for a later int cast, but the float is returned as
        // is, so 10dp at density 2 gives 20.5.
        return dp * scale + 0.5f;
    }

    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density is treated as 1, so the division neither fails nor flips the
        // sign.
        if (density <= 0) {
            density = 1;
        }
        float scale = px / density;
        // Rounds half up for positive values: 25px at density 2 gives 12.5 + 0.5, which is cast to
        // 13.
        return (int) (scale + 0.5F);
    }

    public static float parseDp(Context context, String dp) {
        float density = context.getResources().getDisplayMetrics().density;
        float f = 0;
        try {
            // Text that does not parse counts as 0dp, so the result is 0.5.
            f = Float.parseFloat(dp);
        } catch (NumberFormatException ignored) {
            // Ignore
        }
        return f * density + 0.5f;
    }

    public static Bitmap blurBitmap(Context context, Bitmap source, int radius) {
        try {
            // Below API level 26 nothing is blurred and null is returned.
            if (Build.VERSION.SDK_INT < 26) {
                return null;
            }
            float scale = 0.2f; //缩小倍率
            Bitmap bitmap = source;
            // The blur runs at 20% size: a 1000x500 source becomes 200x100, and the caller gets
            // that small bitmap back, not one at the original size.
            int width = Math.round(bitmap.getWidth() * scale);
            int height = Math.round(bitmap.getHeight() * scale);
            Bitmap outBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            // A separate bitmap of the same size receives the blurred pixels while outBitmap
            // serves as input.
            Bitmap tmpBitmap = Bitmap.createBitmap(outBitmap);
            RenderScript rs = RenderScript.create(context);
            if (rs == null) {
                return null;
            }
            ScriptIntrinsicBlur theIntrinsic = null;
            Allocation tmpIn = null;
            Allocation tmpOut = null;
            try {
                theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                tmpIn = Allocation.createFromBitmap(rs, outBitmap);
                tmpOut = Allocation.createFromBitmap(rs, tmpBitmap);
                // ScriptIntrinsicBlur accepts radii in (0, 25]; other values throw, and the outer
                // catch turns that into null.
                theIntrinsic.setRadius(radius);
                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);
                tmpOut.copyTo(tmpBitmap);
                return tmpBitmap;
            } finally {
                // Releases the allocations, the script and the RenderScript context whether the
                // blur succeeded or threw.
                if (tmpIn != null) {
                    tmpIn.destroy();
                }
                if (tmpOut != null) {
                    tmpOut.destroy();
                }
                if (theIntrinsic != null) {
                    theIntrinsic.destroy();
                }
                rs.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this returns; from any other
        // thread it is queued and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}

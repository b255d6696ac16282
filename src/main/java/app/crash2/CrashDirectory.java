/*
 * Picks the directory for crash files: the path from yp_2.dk(context) if non-null, else the path
 * from the yp_2.dk overload given the package's files path, else "/sdcard/".
 */
package app.crash2;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.plugin.yp_2;

import java.io.File;

public final class CrashDirectory {
    @SuppressLint("SdCardPath")
    public static String getCrashDir(@NonNull Context context) {
        try {
            String path = null;
            if (yp_2.dk(context) != null) {
                path = yp_2.dk(context).getPath();
            } else {
                // Fall back to the package's files directory
                File fallbackDir = yp_2.dk(context, "/data/data/" + context.getPackageName() + "/files/", 0);
                if (fallbackDir != null) {
                    path = fallbackDir.getPath();
                }
            }
            if (path != null)
                return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when both lookups give null or one throws; appendCrashHistory joins names with
        // new File(dir, name), so the trailing slash here is harmless.
        return "/sdcard/";
    }
}

// Stand-in for the crash SDK's file helper (utils.FileUtils), which can't be had here: only
// closeQuietly, which app.crash2.CrashFiles calls, and getCacheDir, which the VOD manager calls.
package utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Closes the stream if there is one; a failure to close is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** The app's external cache folder when there is one, else its internal cache folder. */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}

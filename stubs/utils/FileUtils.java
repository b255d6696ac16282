// Stand-in for the crash SDK's file helper (utils.FileUtils), which can't be had here: only
// closeQuietly, which app.crash2.CrashFiles calls.
package utils;

import java.io.Closeable;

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
}

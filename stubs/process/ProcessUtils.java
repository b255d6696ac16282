// Stand-in for the APM SDK's process helper (process.ProcessUtils), which can't be had here:
// getProcessName, which app.bootstrap.AppInitTask calls.
package process;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** The current process's name (from the platform, else /proc/self/cmdline); "" if unknown. */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, Math.max(end, 0), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }
}

// Stand-in for the ad SDK plugin's storage-directory helper (com.bytedance.sdk.openadsdk.api.plugin.yp_2,
// an obfuscated name), which can't be had here: the two dk overloads app.crash2.CrashDirectory calls.
// It answers with directories inside the app's own storage and creates them.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class yp_2 {

    private yp_2() {
    }

    /** The SDK's own directory in the app's files directory, or null when it can't be made. */
    public static File dk(Context context) {
        File files = context.getFilesDir();
        if (files == null) {
            return null;
        }
        File dir = new File(files, "npth");
        return (dir.isDirectory() || dir.mkdirs()) ? dir : null;
    }

    /** The directory at path (mode is unused here), or null when it can't be made. */
    public static File dk(Context context, String path, int mode) {
        if (path == null) {
            return null;
        }
        File dir = new File(path);
        return (dir.isDirectory() || dir.mkdirs()) ? dir : null;
    }
}

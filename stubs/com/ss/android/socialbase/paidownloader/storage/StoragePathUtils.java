// Stand-in for the socialbase download engine's StoragePathUtils (the engine core, which can't be had
// here): whether a task's save folder is one that can vanish (shared storage) and whether it is usable.
package com.ss.android.socialbase.paidownloader.storage;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class StoragePathUtils {
    /** A folder on shared storage (outside the app's own data) needs checking before a restart. */
    public static boolean needCheckPath(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File external = Environment.getExternalStorageDirectory();
        return external != null && path.startsWith(external.getAbsolutePath());
    }

    /** The folder exists (or can be made) and can be written. */
    public static boolean isPathAccessible(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File dir = new File(path);
        return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }
}

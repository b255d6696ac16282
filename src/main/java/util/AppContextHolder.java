/*
 * Static slot for a process-wide Context; ScreenSize reads it once when that class loads.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
}

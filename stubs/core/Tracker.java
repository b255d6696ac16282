// Stand-in for the APM SDK's tracker (core.Tracker), which can't be had here: the constructor
// app.bootstrap.AppGlobals calls. It keeps the SDK's preferences file.
package core;

import android.content.Context;
import android.content.SharedPreferences;

public final class Tracker {
    public final SharedPreferences preferences;

    public Tracker(Context context) {
        preferences = context.getSharedPreferences("apm_tracker", Context.MODE_PRIVATE);
    }
}

// Stand-in for TTNet's init entry (com.bytedance.ttnet.TTNetInit), which can't be had here:
// getTTNetDepend, whose provider values CommonUtils reads and saves for the TNC config handler.
// The depend keeps them in the app's SharedPreferences file "ttnet_provider"; a test or the app
// may set another one.
package com.bytedance.ttnet;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class TTNetInit {
    /** What TTNet asks of its host app. */
    public interface TTNetDepend {
        Object getProviderString(Context context, String key, String defaultValue);

        void saveMapToProvider(Context context, Map<String, ?> values);
    }

    private static volatile TTNetDepend depend = new TTNetDepend() {
        @Override
        public Object getProviderString(Context context, String key, String defaultValue) {
            return prefs(context).getString(key, defaultValue);
        }

        @Override
        public void saveMapToProvider(Context context, Map<String, ?> values) {
            SharedPreferences.Editor editor = prefs(context).edit();
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
            editor.apply();
        }

        private SharedPreferences prefs(Context context) {
            return context.getSharedPreferences("ttnet_provider", Context.MODE_PRIVATE);
        }
    };

    private TTNetInit() {
    }

    public static TTNetDepend getTTNetDepend() {
        return depend;
    }

    public static void setTTNetDepend(TTNetDepend value) {
        depend = value;
    }
}

/*
 * Builds and caches a user-agent string from the platform WebView default, falling back to the
 * http.agent system property. It then appends the OkHttp version and an SDK tag and escapes every
 * character that is not printable ASCII.
 */
package com.bytedance.sdk.pai.proguard.net2;

import android.text.TextUtils;
import android.webkit.WebSettings;

import okhttp3.internal.Version;
import com.bytedance.sdk.pai.utils.InnerManager;

public final class UAUtil {

    private static String userAgent;

    public static String getUserAgent() {
        // The value is rebuilt only while the cached one is empty, so later calls reuse the first
        // non-empty result.
        if (TextUtils.isEmpty(userAgent)) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(InnerManager.getContext());
            } catch (Throwable ignored) {
            }

            if (TextUtils.isEmpty(userAgent)) {
                try {
                    userAgent = System.getProperty("http.agent");
                } catch (Throwable e) {
                    userAgent = "unknow";
                }
            }
            userAgent = userAgent + " " + Version.userAgent() + " paisdk/1.0.9.2";
            // escape every character outside printable ASCII as \\uXXXX
            try {
                StringBuilder sb = new StringBuilder();
                int len = userAgent.length();
                for (int i = 0; i < len; i++) {
                    char c = userAgent.charAt(i);
                    if ((c > 0x1f && c < 0x7f)) {
                        sb.append(c);
                    } else {
                        sb.append(String.format("\\u%04x", (int) c));
                    }
                }
                userAgent = sb.toString();
            } catch (Throwable ignored) {
            }
        }
        return userAgent == null ? Version.userAgent() : userAgent;
    }
}

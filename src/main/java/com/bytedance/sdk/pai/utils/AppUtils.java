// The PAI SDK's app helper (com.bytedance.sdk.pai.utils.AppUtils):
// getApkSign() is the MD5 (lower-case hex) of the host app's first signing certificate, "" when
// it can't be read.
package com.bytedance.sdk.pai.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public final class AppUtils {
    private AppUtils() {
    }

    @SuppressWarnings("deprecation")
    public static String getApkSign() {
        Context context = InnerManager.getContext();
        if (context == null) {
            return "";
        }
        try {
            // GET_SIGNATURES reads the signing certificates; only the first one is hashed below.
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // MD5 gives 16 bytes, which become 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a negative byte such as -1 into 255, printed as ff. Small values
                // are zero-padded, so 10 becomes 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown package name or a missing MD5 provider ends here with an empty string.
            return "";
        }
    }
}

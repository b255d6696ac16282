// Stand-in for the socialbase download engine's FileUtils (the engine core, which can't be had here).
package com.ss.android.socialbase.paidownloader.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileUtils {
    /** The file exists and, when an MD5 is given, has that MD5. */
    public static boolean isFileValid(String savePath, String name, String md5) {
        if (savePath == null || name == null) return false;
        File file = new File(savePath, name);
        if (!file.isFile()) return false;
        if (md5 == null || md5.isEmpty()) return true;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) digest.update(buf, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }
}

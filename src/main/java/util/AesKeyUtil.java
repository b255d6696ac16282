package util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;

public final class AesKeyUtil {
    static {
        new Random(System.nanoTime());
    }

    /**
     * Prepended to every hashed input; volatile so a value set on one thread is seen by later
     * calls on others.
     */
    public static volatile String s_appId = "";
    /**
     * The SDK's secure key, set by AISdkManager.init from its net config.
     */
    public static volatile String secureKey = "";

    /**
     * AES key for a stream salted by the server (X-Salt): md5Hex(secureKey + salt), 16 characters.
     */
    public static String buildKey(String salt) {
        return md5Hex((secureKey == null ? "" : secureKey) + salt);
    }

    /**
     * AES key of the agent speech sockets (asr, voice_synthesis) for the salt the server sent: the
     * same salted key as the chat stream's.
     */
    public static String deriveKey(String salt) {
        return buildKey(salt);
    }

    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * MD5 生成摘要
     *
     * @param str 字符串
     * @return 摘要
     */
    public static String md5Hex(String str) {
        byte[] digest = null;
        String result = "";
        String detail = str;
        String prefix = s_appId;
        if (TextUtils.isEmpty(prefix)) {
            prefix = s_appId;
        }
        try {
            // Hashes s_appId immediately followed by str, so the same str gives different keys for
            // different app ids.
            String strTmp = String.format(Locale.getDefault(), "%s%s", prefix, detail);
            if (strTmp != null && strTmp.length() > 0) {
                byte[] btInput = strTmp.getBytes();
                if (btInput != null && btInput.length > 0) {
                    MessageDigest md = null;
                    try {
                        md = MessageDigest.getInstance("MD5");
                        md.update(btInput);
                        digest = md.digest();
                    } catch (Throwable th) {
                    }
                    if (digest != null && digest.length > 0) {
                        int j = digest.length;
                        char[] str2 = new char[j << 1];
                        int k = 0;
                        for (int i = 0; i < j; i++) {
                            int k2 = k + 1;
                            // The & 15 drops sign extension; e.g. byte 0xAB (-85) >> 4 is -6, and
                            // -6 & 15 is 10, giving 'A'.
                            str2[k] = hexDigits[(digest[i] >> 4) & 15];
                            k = k2 + 1;
                            str2[k2] = hexDigits[digest[i] & 15];
                        }
                        result = new String(str2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the first 16 of 32 hex characters, that is the first 8 digest bytes, lowercased.
        return result.toLowerCase().substring(0, 16);
    }
}

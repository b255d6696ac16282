/*
 * Builds random ids, hex digests, HMAC signatures and AES helpers. The AES paths derive a
 * 16-character key by hashing a prefix plus a key string. When the given prefix is empty, the
 * shared static prefix is used, so encrypt and decrypt only agree when that prefix matches on both
 * sides. Ciphertext is carried as Base64 text.
 */
package com.bytedance.sdk.pai.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.djx.net.utils.AES;
import com.bytedance.sdk.pai.core.DevInfo;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class KeyUtils {

    /**
     * Seeded once from nanoTime and used only by generateShortId.
     */
    private static final Random random = new Random(System.nanoTime());

    /**
     * Fallback prefix for deriveKeyHash; volatile, so a value set on one thread is seen by later
     * key derivations on others.
     */
    public static volatile String prefix = "";

    public static void setPrefix(String prefix) {
        KeyUtils.prefix = prefix;
    }

    public static String generateRandomId() {
        try {
            // Falls back to the current time in milliseconds, as text, if generation throws.
            return randomAlphanumeric(16);
        } catch (Throwable e) {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    public static String hmacSha256Hex(String domain, String key, String suffix) {
        String result = "";
        // The key argument is only part of the signed message; the HMAC key is always
        // DevInfo.signKey, and any failure yields an empty string.
        String input = domain + key + suffix;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(DevInfo.signKey.getBytes(), "HmacSHA256"));
            result = bytesToHex(mac.doFinal(input.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 字节数组转大写十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        final int length = bytes.length;
        if (length <= 0) {
            return "";
        }
        // Two output chars per byte. For example, byte 0xAB (-85): 0xf0 & -85 gives 0xA0, which
        // shifts to 10, so 'A'; 0x0f & -85 gives 11, so 'B'.
        char[] out = new char[length << 1];
        for (int i = 0, j = 0; i < length; i++) {
            out[j++] = HEX_DIGITS[(0xf0 & bytes[i]) >> 4];
            out[j++] = HEX_DIGITS[0x0f & bytes[i]];
        }

        return new String(out);
    }

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    public static String generateShortId() {
        // 长度在 6 到 12 之间随机
        int len = random.nextInt(7) + 6;
        try {
            String str = md5HexOfString(UUID.randomUUID().toString());
            if (str.length() <= len) {
                return str;
            }
            return str.substring(0, len);
        } catch (Throwable e) {
            return len + "";
        }
    }

    public static String md5HexOfString(String src) {
        if (src != null && src.length() > 0) {
            // Encodes with the platform default charset; null or empty input gives an empty
            // string.
            return md5Hex(src.getBytes());
        }
        return "";
    }

    public static String md5Hex(byte[] data) {
        if (data != null && data.length > 0) {
            try {
                // md5 returns null on failure, and bytesToHex turns that into an empty string.
                return bytesToHex(md5(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String encrypt(String content, String encryptKey) {
        return encryptToBase64(null, content, encryptKey);
    }

    public static String decrypt(String prefix, String val, String encryptKey) {
        String key = deriveKeyHash(prefix, encryptKey);
        // Reverses encryptToBase64, so the same prefix and key must be given to derive the same
        // key; a null result from AES.decrypt becomes an empty string.
        byte[] rawData = Base64.decode(val, Base64.DEFAULT);
        byte[] decrypt = AES.decrypt(rawData, key);
        return decrypt != null ? new String(decrypt) : "";
    }

    public static byte[] sha1(byte[] data) {
        if (data != null && data.length > 0) {
            return digest(data, "SHA1");
        }
        return null;
    }

    public static byte[] md5(byte[] data) {
        return digest(data, "MD5");
    }

    /**
     * Null or empty input returns null, as does any failure, including an unknown algorithm name.
     */
    private static byte[] digest(byte[] data, String algorithm) {
        if (data != null && data.length > 0) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                messageDigest.update(data);
                return messageDigest.digest();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public static String shortHash(String salt) {
        // Uses the static prefix, since the prefix argument is null.
        return deriveKeyHash(null, salt);
    }

    public static String decryptWithDefaultKey(String contentToDecrypt, String encryptKey) {
        // Pairs with encrypt, since both pass a null prefix and so use the static prefix.
        return decrypt(null, contentToDecrypt, encryptKey);
    }

    public static String deriveKeyHash(String prefix, String deriveKey) {
        if (TextUtils.isEmpty(prefix)) {
            prefix = KeyUtils.prefix;
        }
        // Only the first 16 lowercase hex chars of the MD5 are kept, giving a 16-byte ASCII key.
        // For example, prefix p and key k hash the string pk.
        return md5HexOfString(String.format(Locale.getDefault(), "%s%s", prefix, deriveKey)).toLowerCase().substring(0, 16);
    }

    /**
     * The AES key bytes of a stream's salt: the 16-character key deriveKeyHash gives it.
     */
    public static byte[] toKeyBytes(String salt) {
        return deriveKeyHash(null, salt).getBytes();
    }

    public static String encryptToBase64(String prefix, String content, String encryptKey) {
        // Base64.DEFAULT wraps long output with line breaks; decrypt reads it back with the same
        // flag.
        return Base64.encodeToString(AES.encrypt(content, deriveKeyHash(prefix, encryptKey)), Base64.DEFAULT);
    }

    public static String randomAlphanumeric(int count) {
        // The alphabet has 62 symbols. Each call makes a fresh unseeded Random, separate from the
        // shared one, and a count of 0 or less gives an empty string.
        final String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++) {
            int number = random.nextInt(letters.length());
            sb.append(letters.charAt(number));
        }
        return sb.toString();
    }
}

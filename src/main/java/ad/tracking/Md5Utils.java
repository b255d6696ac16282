/*
 * Turns a string into its MD5 digest written as 32 uppercase hex characters. It returns an empty
 * string for null or empty input, or when hashing fails.
 */
package ad.tracking;

import java.security.MessageDigest;
import java.util.Random;

/**
 * md5工具类，提供对字符串的md5加密
 */
public final class Md5Utils {

    private static final Random RANDOM = new Random(System.nanoTime());
    /**
     * Hex数字
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
            'F'};

    /**
     * 对字符串进行MD5加密
     *
     * @param string 要加密的字符串
     * @return 加密结果
     */
    public static String md5(String string) {
        String result = "";

        if (string != null && string.length() > 0) {
            // getBytes uses the platform default charset, so non-ASCII text hashes alike only
            // where the default charsets match.
            byte[] bytes = string.getBytes();
            if (bytes != null && bytes.length > 0) {
                try {
                    result = md5(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 对字节流进行MD5加密
     *
     * @param bytes 要加密的字节流
     * @return 加密结果
     */
    private static String md5(byte[] bytes) {
        String result = "";
        if (bytes.length > 0) {
            byte[] digestBytes = null;
            try {
                if (bytes != null && bytes.length > 0) {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    md.update(bytes);
                    digestBytes = md.digest();
                }

            } catch (Throwable e) {
            }
            // A 16-byte digest yields 32 chars: each byte gives its high nibble, then its low
            // nibble.
            if (digestBytes != null && digestBytes.length > 0) {
                char[] digestChars = new char[digestBytes.length << 1];
                int resultBufferIndex = 0;
                for (int bufferIndex = 0; bufferIndex < digestBytes.length; bufferIndex++) {
                    byte digestByte = digestBytes[bufferIndex];
                    // The & 0xf mask undoes sign extension: byte 0xA5 (-91) shifts to -6, and -6 &
                    // 0xf is 10, giving 'A'; -91 & 0xf is 5, giving '5'.
                    digestChars[resultBufferIndex++] = HEX_DIGITS[digestByte >> 4 & 0xf];
                    digestChars[resultBufferIndex++] = HEX_DIGITS[digestByte & 0xf];
                }
                result = new String(digestChars);
            }
        }
        return result;
    }
}

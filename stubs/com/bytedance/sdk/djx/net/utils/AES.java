// Stand-in for the djx network library's AES helper (com.bytedance.sdk.djx.net.utils.AES, not
// served by any registry). Encoding of salted stream events: AES-128/CBC/PKCS5Padding, the
// 16-character key (AesKeyUtil.buildKey) as key bytes and as IV. Failures give null.
package com.bytedance.sdk.djx.net.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AES {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AES() {
    }

    public static byte[] encrypt(String plain, String key) {
        if (plain == null) {
            return null;
        }
        return run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8), key);
    }

    public static byte[] decrypt(byte[] data, String key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, String key) {
        if (data == null || key == null || key.length() != 16) {
            return null;
        }
        try {
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}

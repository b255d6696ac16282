/*
 * Decrypts a byte payload with AES through the djx helper. That helper takes the key as text, so
 * the key bytes are read as UTF-8 first. A null payload or key gives null without calling it.
 */
package com.bytedance.sdk.pai.utils;

import com.bytedance.sdk.djx.net.utils.AES;

import java.nio.charset.StandardCharsets;

/**
 * Decryption of salted stream payloads: AES with the 16-byte key derived from the server's salt
 * (KeyUtils.toKeyBytes), as the djx AES helper does it. Null when it fails.
 */
public final class CipherUtils {
    private CipherUtils() {
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        return AES.decrypt(data, new String(key, StandardCharsets.UTF_8));
    }
}

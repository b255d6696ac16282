// Stand-in for the socialbase app downloader's StringCipher (which can't be had here). The markets'
// deep-link parameter names reach the library enciphered in its settings; the cipher is not
// reproduced here, so nothing is deciphered: every name stays unknown (null), and the optimised
// market strategy that needs them reports its settings as incomplete.
package com.ss.android.socialbase.paiappdownloader.utils;

public class StringCipher {
    public static String decrypt(String value, String key) {
        return null;
    }
}

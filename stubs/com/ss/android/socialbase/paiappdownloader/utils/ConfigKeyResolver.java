// Stand-in for the socialbase app downloader's ConfigKeyResolver (which can't be had here). It
// resolves a market parameter name that the settings hold enciphered; like StringCipher it is not
// reproduced, so no name is resolved (null) and the strategy that needs it is not used.
package com.ss.android.socialbase.paiappdownloader.utils;

public class ConfigKeyResolver {
    public static String resolve(String value, String key) {
        return null;
    }
}

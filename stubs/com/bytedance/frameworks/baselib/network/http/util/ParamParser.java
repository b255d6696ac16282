// Stand-in for TTNet and its network baselib (com.bytedance.ttnet, com.bytedance.frameworks), which
// can't be had here. Written from its caller com/bytedance/ttnet/tnc/TncConfigHandler.java; only what
// it uses. Nothing here opens a connection: the parts keep the config they are given.
package com.bytedance.frameworks.baselib.network.http.util;

import android.text.TextUtils;
import android.util.Pair;

import java.util.List;

public final class ParamParser {
    private ParamParser() {
    }

    /**
     * Splits "k1=v1&k2=v2" into pairs appended to {@code out}. Empty separators mean "&" and "=".
     * Answers whether at least one pair was found.
     */
    public static boolean parseParams(String text, String pairSeparator, String keyValueSeparator,
                                      List<Pair<String, String>> out) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String ps = TextUtils.isEmpty(pairSeparator) ? "&" : pairSeparator;
        String kvs = TextUtils.isEmpty(keyValueSeparator) ? "=" : keyValueSeparator;
        boolean found = false;
        for (String part : text.split(java.util.regex.Pattern.quote(ps))) {
            int at = part.indexOf(kvs);
            if (at <= 0) {
                continue;
            }
            out.add(new Pair<>(part.substring(0, at).trim(), part.substring(at + kvs.length()).trim()));
            found = true;
        }
        return found;
    }
}

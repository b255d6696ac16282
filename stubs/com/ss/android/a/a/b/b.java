// Stand-in for an obfuscated builder class of the ad download SDK (com.ss.android.a.a.b, which can't be
// had here); only the builder calls the ad SDK makes.
// b: the event config of a download click; a_2 its builder.
package com.ss.android.a.a.b;

public class b implements com.ss.android.paidownload.api.b.b {
    String clickTag = "embeded_ad";

    @Override
    public String getClickTag() {
        return clickTag;
    }

    public static class a_2 {
        private final b config = new b();

        public a_2 a(String clickTag) {
            config.clickTag = clickTag;
            return this;
        }

        public b a() {
            return config;
        }
    }
}

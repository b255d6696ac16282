// Stand-in for an obfuscated builder class of the ad download SDK (com.ss.android.a.a.b, which can't be
// had here); only the builder calls the ad SDK makes.
// a_2: the controller of a download click; a_3 its builder.
package com.ss.android.a.a.b;

public class a_2 implements com.ss.android.paidownload.api.b.a_2 {
    int linkMode;
    int downloadMode;

    @Override
    public int getLinkMode() {
        return linkMode;
    }

    @Override
    public int getDownloadMode() {
        return downloadMode;
    }

    public static class a_3 {
        private final a_2 controller = new a_2();

        /** The link mode. */
        public a_3 b(int linkMode) {
            controller.linkMode = linkMode;
            return this;
        }

        /** The download mode. */
        public a_3 a(int downloadMode) {
            controller.downloadMode = downloadMode;
            return this;
        }

        public a_2 a() {
            return controller;
        }
    }
}

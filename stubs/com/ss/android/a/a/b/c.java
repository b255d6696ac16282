// Stand-in for an obfuscated builder class of the ad download SDK (com.ss.android.a.a.b, which can't be
// had here); only the builder calls the ad SDK makes.
// c: the ad download model; a_2 its builder.
package com.ss.android.a.a.b;

import com.ss.android.paidownload.api.d.d;

public class c implements com.ss.android.paidownload.api.b.c {
    long id;
    String downloadUrl;
    String packageName;
    String name;
    String appIcon;
    d deepLink;
    String extra;
    boolean showNotification;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAppIcon() {
        return appIcon;
    }

    @Override
    public d getDeepLink() {
        return deepLink;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public static class a_2 {
        private final c model = new c();

        /** The ad id. */
        public a_2 c(long id) {
            model.id = id;
            return this;
        }

        /** The download URL. */
        public a_2 e(String url) {
            model.downloadUrl = url;
            return this;
        }

        /** The package name. */
        public a_2 c(String packageName) {
            model.packageName = packageName;
            return this;
        }

        /** The app name. */
        public a_2 g(String name) {
            model.name = name;
            return this;
        }

        /** Whether a notification shows the progress. */
        public a_2 g(boolean showNotification) {
            model.showNotification = showNotification;
            return this;
        }

        public a_2 a(d deepLink) {
            model.deepLink = deepLink;
            return this;
        }

        /** The extra JSON. */
        public a_2 b(String extra) {
            model.extra = extra;
            return this;
        }

        /** The app icon URL. */
        public a_2 d(String icon) {
            model.appIcon = icon;
            return this;
        }

        public c a() {
            return model;
        }
    }
}

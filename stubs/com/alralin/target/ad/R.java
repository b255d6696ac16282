// Stand-in for the R class of the target-ad SDK's resources (com.alralin.target.ad.R, generated
// from resources that can't be had here). Each id is looked up by name in the app's resources
// when first read; 0 means the app ships no such resource.
package com.alralin.target.ad;

import android.content.Context;

import appglobal.AppContextHolder;

public final class R {
    private R() {
    }

    static int find(String name, String type) {
        Context context = AppContextHolder.INSTANCE.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static final class layout {
        public static final int layout_video_player = find("layout_video_player", "layout");
        public static final int activity_webview = find("activity_webview", "layout");
    }

    public static final class id {
        public static final int iv_play = find("iv_play", "id");
        public static final int iv_image_cover = find("iv_image_cover", "id");
        public static final int player_view = find("player_view", "id");
        public static final int iv_back = find("iv_back", "id");
        public static final int webView = find("webView", "id");
    }
}

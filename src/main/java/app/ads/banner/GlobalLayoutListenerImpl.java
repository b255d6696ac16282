/*
 * Sizes a banner's FrameLayout.LayoutParams after the given view is laid out. It scales the source
 * width and height to fit the view's width less 10 dp, keeping their aspect ratio.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class GlobalLayoutListenerImpl implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Context context;
    public final int sourceHeight;
    public final int sourceWidth;
    public final FrameLayout.LayoutParams layoutParams;

    public final View opener;

    public GlobalLayoutListenerImpl(View view, Activity context, int i, int i1, FrameLayout.LayoutParams layoutParams) {
        this.opener = view;
        this.context = context;
        this.sourceWidth = i;
        this.sourceHeight = i1;
        this.layoutParams = layoutParams;
    }


    @Override
    public final void onGlobalLayout() {
        // Unregisters itself first, so the sizing runs on the first global layout only and later
        // layouts leave the params alone.
        opener.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int maxW = opener.getWidth() - DisplayUtil.dp(context, 10.0F);
        FrameLayout.LayoutParams params = layoutParams;
        int vw = sourceWidth;
        int vh = sourceHeight;
        // A zero, negative, square or taller-than-wide source falls back to a 1024x600 ratio with
        // MATCH_PARENT width; e.g. maxW 700 gives height 700*600/1024 = 410.
        if (vw <= 0 || vh <= 0 || vw <= vh) {
            vw = 1024;
            vh = 600;
            params.width = -1;
            params.height = maxW * vh / vw;
        } else {
            int displayH = maxW * vh / vw;
            params.width = maxW;
            params.height = displayH;
        }
    }
}

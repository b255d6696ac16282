// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/magical; only what they use, under the (obfuscated) names they use.
package com.luck.picture.lib.magical;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.magical.MarginLayoutHolder;
import app.magical.PreviewHost;

/**
 * The zoom transition between a grid item and its full-screen preview. The shown frame (E) moves
 * from the item's place (left o, top p, width r, height q) to the full view (left y, top v,
 * width w, height x).
 */
public class MagicalView extends FrameLayout {
    /** Duration of the transition, ms. */
    public static int J = 250;

    /** The real-size content view. */
    public View C;
    /** The frame that is moved and resized. */
    public MarginLayoutHolder E;
    /** Who hosts the transition (the preview fragment). */
    public PreviewHost I;
    public int o;
    public int p;
    public int q;
    public int r;
    public int v;
    public int w;
    public int x;
    public int y;
    /** Whether the full-size view is showing (set by b). */
    public boolean showing;

    public MagicalView(Context context) {
        super(context);
    }

    /** The open transition ended: the real-size view takes over. */
    public void g() {
        if (C != null) {
            C.setVisibility(View.VISIBLE);
        }
        b(true);
    }

    /** Shows (true) or hides the full-size preview's background. */
    public void b(boolean show) {
        showing = show;
        setBackgroundColor(show ? 0xFF000000 : 0x00000000);
    }

    /**
     * Places the frame at {@code fraction} of the way from the start to the end geometry
     * (opening when {@code open}, else closing from the end to the start).
     */
    public void i(boolean open, float fraction, int startTop, int endTop, int startLeft, int endLeft,
                  int startWidth, int endWidth, int startHeight, int endHeight) {
        if (E == null) {
            return;
        }
        float f = open ? fraction : 1f - fraction;
        E.setWidth(startWidth + (endWidth - startWidth) * f);
        E.setHeight(startHeight + (endHeight - startHeight) * f);
        E.layoutParams.topMargin = Math.round(startTop + (endTop - startTop) * f);
        E.layoutParams.leftMargin = Math.round(startLeft + (endLeft - startLeft) * f);
        E.view.setLayoutParams(E.layoutParams);
    }
}

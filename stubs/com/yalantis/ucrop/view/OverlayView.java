// Stand-in for uCrop (com.yalantis.ucrop), which can't be had here. Written from the crop-rect
// animation listeners in cyrorix/; only the members they use, under the names they use.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import cropcallback.OverlayCallback;

/** The crop frame drawn over the image. */
public class OverlayView extends View {
    /** The crop rectangle in view pixels. */
    public final RectF n = new RectF();
    /** Told about crop rectangle changes, or null. */
    public OverlayCallback N;
    /** Corners of n, clockwise from top left: x0, y0, x1, y1, ... */
    public final float[] cropCorners = new float[8];

    public OverlayView(Context context) {
        super(context);
    }

    /** Recomputes the corner points after n was changed. */
    public void a() {
        cropCorners[0] = n.left;
        cropCorners[1] = n.top;
        cropCorners[2] = n.right;
        cropCorners[3] = n.top;
        cropCorners[4] = n.right;
        cropCorners[5] = n.bottom;
        cropCorners[6] = n.left;
        cropCorners[7] = n.bottom;
    }
}

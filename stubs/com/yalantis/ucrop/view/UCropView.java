// Stand-in for uCrop (com.yalantis.ucrop), which can't be had here. Written from the crop-rect
// animation listeners in cyrorix/; only the members they use, under the names they use.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The crop screen's view: the image (n) under the crop frame. */
public class UCropView extends FrameLayout {
    /** The image being cropped. */
    public final GestureCropImageView n;
    public final OverlayView overlayView;

    public UCropView(Context context) {
        super(context);
        // uCrop's UCropView links overlay and image through listeners; this one doesn't.
        n = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(n);
        addView(overlayView);
    }
}

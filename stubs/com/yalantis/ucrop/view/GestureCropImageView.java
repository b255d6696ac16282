// Stand-in for uCrop (com.yalantis.ucrop), which can't be had here. Written from the crop-rect
// animation listeners in cyrorix/; only the members they use, under the names they use.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

/** The image under the crop frame: keeps the crop rectangle and moves the image by a matrix. */
public class GestureCropImageView extends ImageView {
    private final RectF cropRect = new RectF();
    private final Matrix imageMatrix = new Matrix();

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /** The area of the image that will be cropped. */
    public void setCropRect(RectF rect) {
        // Only stores the rect; uCrop's setCropRect also subtracts padding and refits the image to
        // it.
        cropRect.set(rect);
    }


    /** Moves the image by dx, dy pixels. */
    public void j(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            imageMatrix.postTranslate(dx, dy);
            setImageMatrix(imageMatrix);
        }
    }
}

/*
 * Wraps a UCropView as an OverlayCallback; the animation listeners cast the callback back to this
 * type to reach uCropView.
 */
package cyrorix;

import com.yalantis.ucrop.view.UCropView;

import cropcallback.OverlayCallback;

public final class OverlayViewHolder implements OverlayCallback {
    public final UCropView uCropView;

    public OverlayViewHolder(UCropView uCropView) {
        this.uCropView = uCropView;
    }
}

/*
 * Wraps a UCropView as a CropBoundsCallback, exposing it through the final uCropView field.
 */
package cyrorix;

import com.yalantis.ucrop.view.UCropView;

import cropcallback.CropBoundsCallback;

public final class UCropViewHolder implements CropBoundsCallback {
    public final UCropView uCropView;

    public UCropViewHolder(UCropView uCropView) {
        this.uCropView = uCropView;
    }
}

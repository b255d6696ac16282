/*
 * When the animation ends, passes overlayView.n to setCropRect on uCropView.n of the overlay's
 * callback. A null overlayView.N skips the update, and any callback that isn't an
 * OverlayViewHolder makes the cast throw.
 */
package cyrorix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.yalantis.ucrop.view.OverlayView;

import cropcallback.OverlayCallback;

public final class CyroRixEndListener extends AnimatorListenerAdapter {
    public final OverlayView overlayView;

    public CyroRixEndListener(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        OverlayCallback overlayViewHolder = overlayView.N;
        if (overlayViewHolder != null) {
            ((OverlayViewHolder) overlayViewHolder).uCropView.n.setCropRect(overlayView.n);
        }
    }
}

/*
 * As the animator runs, sets overlayView.n to initialCropRect shifted by dx and dy, each scaled by
 * the frame's animated Float value, then calls a() and redraws. The overlay gets an absolute
 * position on each frame. The callback's uCropView.n gets, through j, only the step since the
 * previous frame, which lastFraction tracks.
 */
package cyrorix;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.yalantis.ucrop.view.OverlayView;

import cropcallback.OverlayCallback;

public final class CyroRixUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OverlayView overlayView;

    public final int dx;

    public final int dy;

    public final RectF initialCropRect;

    /**
     * Animated value from the previous frame; it starts at 0, so the first step is measured from
     * the start rectangle.
     */
    public float lastFraction;

    public CyroRixUpdateListener(OverlayView overlayView, int dx, int dy, RectF initialCropRect) {
        this.overlayView = overlayView;
        this.dx = dx;
        this.dy = dy;
        this.initialCropRect = initialCropRect;
        this.lastFraction = 0.0f;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        float transX = ((float) dx) * ((Float) animation.getAnimatedValue()).floatValue();
        float transY = ((float) dy) * ((Float) animation.getAnimatedValue()).floatValue();
        overlayView.n.set(new RectF(initialCropRect.left + transX, initialCropRect.top + transY, initialCropRect.right + transX, initialCropRect.bottom + transY));
        overlayView.a();
        overlayView.postInvalidate();

        OverlayCallback overlayViewHolder = overlayView.N;
        if (overlayViewHolder != null) {
            // Example: with dx 100 and values 0.3 then 0.5, the overlay offset is 50 but the step
            // passed here is 20, so the steps add up to the full offset.
            float cropDx = ((float) dx) * (((Float) animation.getAnimatedValue()).floatValue() - lastFraction);
            float cropDy = ((float) dy) * (((Float) animation.getAnimatedValue()).floatValue() - lastFraction);
            ((OverlayViewHolder) overlayViewHolder).uCropView.n.j(cropDx, cropDy);
        }
        lastFraction = ((Float) animation.getAnimatedValue()).floatValue();
    }
}

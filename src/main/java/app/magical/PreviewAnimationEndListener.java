/*
 * When the preview animation finishes, chooses between the fragment's p() and u(). The choice
 * depends on whether its L flag is set, whether it is hosted in the selector's supporter or
 * transparent activity, and whether its L() method returns true.
 */
package app.magical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.magical.MagicalView;

import preview.RetainCallback;

/**
 * 预览动画结束监听器
 *
 */
public final class PreviewAnimationEndListener extends AnimatorListenerAdapter {

    public final MagicalView view;

    public PreviewAnimationEndListener(MagicalView view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final PreviewHost previewHost = view.I;
        // With no host attached, the end of the animation is ignored.
        if (previewHost != null) {
            PictureSelectorPreviewFragment fragment = ((RetainCallback) previewHost).a;
            boolean isInternalPreview = fragment.L
                    && ((fragment.getActivity() instanceof PictureSelectorSupporterActivity)
                    || (fragment.getActivity() instanceof PictureSelectorTransparentActivity));
            // u() runs only when the flag, the activity check and L() all hold. Any one failing,
            // for example a different host activity, leads to p().
            if (!isInternalPreview || !fragment.L()) {
                fragment.p();
            } else {
                fragment.u();
            }
        }
    }
}

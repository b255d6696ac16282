/*
 * Listens for an animator's end and then, after reading MagicalView's static J, calls g() on the
 * MagicalView it was built with.
 */
package app.magical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;

/**
 * 动画结束监听器
 *
 */
public final class MagicalAnimationEndListener extends AnimatorListenerAdapter {
    public final MagicalView view;

    public MagicalAnimationEndListener(MagicalView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int ignored = MagicalView.J;
        view.g();
    }

}

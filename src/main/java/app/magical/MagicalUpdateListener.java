/*
 * On every animation frame, passes the animator's float value to the held view's i(false, ...),
 * together with its fields p, v, o, y, r, w, q and x in that order.
 */
package app.magical;

import android.animation.ValueAnimator;

import com.luck.picture.lib.magical.MagicalView;

/**
 * 动画更新监听器
 *  >按动画进度刷新预览视图的位置和尺寸。
 *
 */
public final class MagicalUpdateListener implements
        ValueAnimator.AnimatorUpdateListener {
    public final MagicalView view;

    public MagicalUpdateListener(MagicalView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator; any other value type throws ClassCastException.
        float val = (float) animation.getAnimatedValue();
        view.i(false, val, view.p, view.v, view.o, view.y, view.r, view.w, view.q, view.x);
    }
}

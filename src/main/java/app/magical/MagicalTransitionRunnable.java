/*
 * Animates the preview back to a stored position and size with a 250 ms platform transition over
 * the parent of view C. It first starts the delayed transition. If the registry holds an entry for
 * the current index and the pager holder exists, it then resizes that holder's PhotoView to the
 * entry's p by q with center crop. Next it clears C's translation and sets E's width, height, top
 * and left margin from the view's r, q, p and o, then calls b(true). Every change comes after
 * beginDelayedTransition, so the transition animates them all.
 */
package app.magical;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.adapter.holder.BasePreviewHolder;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.photoview.PhotoView;

import preview.RetainCallback;

/**
 * 以过渡动画将预览视图恢复到起始位置和尺寸
 *
 */
public final class MagicalTransitionRunnable implements Runnable {
    public final MagicalView view;

    public MagicalTransitionRunnable(MagicalView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MagicalView magicalView = view;
        View mRealSizeView = magicalView.C;
        // The cast requires C to sit inside a ViewGroup; that parent is the scene root the
        // transition watches.
        ViewGroup parent = (ViewGroup) (magicalView.C.getParent());
        // Bounds, transform and image-matrix changes are combined, so size, position and the scale
        // type switch all animate together.
        Transition transition = (new TransitionSet()).setDuration(250L)
                .addTransition((new ChangeBounds()))
                .addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform());
        TransitionManager.beginDelayedTransition(parent, transition);
        PictureSelectorPreviewFragment fragment = ((RetainCallback) magicalView.I).a;
        // When fragment.K is set the registry is read one slot ahead: with G = 2 it reads item 3,
        // otherwise item 2.
        DisplayUtil displayUtil = PreviewRegistry.getItem(fragment.K ? fragment.G + 1 : fragment.G);
        BasePreviewHolder holder;
        // The holder is looked up at the pager's current item, not at the registry index. If
        // either lookup is missing, the PhotoView keeps its size.
        if (displayUtil != null && (holder = fragment.C.d(fragment.B.getCurrentItem())) != null) {
            PhotoView photoView = holder.s;
            (photoView.getLayoutParams()).width = displayUtil.p;
            (photoView.getLayoutParams()).height = displayUtil.q;
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }



        mRealSizeView.setTranslationX(0.0F);
        mRealSizeView.setTranslationY(0.0F);
        magicalView.E.setWidth(magicalView.r);
        magicalView.E.setHeight(magicalView.q);
        // The same params object is mutated and re-applied after each margin, so the top margin
        // set here survives the left-margin update.
        ViewGroup.MarginLayoutParams layoutParams = magicalView.E.layoutParams;
        layoutParams.topMargin = magicalView.p;
        magicalView.E.view.setLayoutParams(layoutParams);

        layoutParams.leftMargin = magicalView.o;
        magicalView.E.view.setLayoutParams(layoutParams);
        magicalView.b(true);
    }

}

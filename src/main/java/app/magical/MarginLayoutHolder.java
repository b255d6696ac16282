/*
 * Wraps a FrameLayout and its margin layout params, so callers set width, height and margins on
 * one shared params object and re-apply it to the view.
 */
package app.magical;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 预览界面边距布局持有者
 *  >高、宽.左、上边距
 *
 */
public final class MarginLayoutHolder {
    public final View view;
    public final ViewGroup.MarginLayoutParams layoutParams;

    public MarginLayoutHolder(FrameLayout frameLayout) {
        this.view = frameLayout;
        // The view's params must already be margin params; the holder keeps this same object
        // rather than a copy.
        this.layoutParams = (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
        // When the frame sits in a LinearLayout, gravity is forced to START.
        if (this.layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) this.layoutParams).gravity = Gravity.START;
        }
    }

    public void setHeight(float height) {
        // Rounds to whole pixels: 10.5f becomes 11 and 10.4f becomes 10. Re-applying the params
        // requests a new layout.
        layoutParams.height = Math.round(height);
        view.setLayoutParams(layoutParams);
    }

    public void setWidth(float width) {
        layoutParams.width = Math.round(width);
        view.setLayoutParams(layoutParams);
    }
}

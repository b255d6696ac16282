/*
 * Behaves the same as ShakeViewDismisser: on dismissal the held FrameLayout becomes GONE, which
 * removes it from layout rather than only making it invisible.
 */
package app.ads.banner;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATShakeViewListener;

/**
 * 摇一摇视图关闭时隐藏容器。
 */
public final class ShakeViewHider implements ATShakeViewListener {

    public final FrameLayout shakeLayout;

    public ShakeViewHider(FrameLayout ctx) {
        this.shakeLayout = ctx;
    }

    @Override
    public final void onDismiss() {
        shakeLayout.setVisibility(View.GONE);
    }
}

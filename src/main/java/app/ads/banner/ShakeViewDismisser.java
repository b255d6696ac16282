/*
 * Shake-view listener that sets the given FrameLayout to GONE on dismissal, so it no longer takes
 * up layout space.
 */
package app.ads.banner;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATShakeViewListener;

public final class ShakeViewDismisser implements ATShakeViewListener {

    public final FrameLayout helpCard;

    public ShakeViewDismisser(FrameLayout helpCard) {
        this.helpCard = helpCard;
    }

    @Override
    public final void onDismiss() {
        helpCard.setVisibility(View.GONE);
    }
}

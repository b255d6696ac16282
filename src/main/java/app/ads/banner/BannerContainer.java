/*
 * Horizontal LinearLayout for banner content that records, at construction, a 5 dp margin
 * converted to pixels for its activity.
 */
package app.ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;

public final class BannerContainer extends LinearLayout {
    public final int margin;

    public BannerContainer(Activity context) {
        super(context);
        setOrientation(HORIZONTAL);
        margin = DisplayUtil.dp(context, 5.0F);
    }


}

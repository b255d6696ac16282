// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/magical; only what they use, under the (obfuscated) names they use.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.widget.ImageView;

/** The zoomable image of a preview page. */
public class PhotoView extends ImageView {
    /**
     * Plain ImageView, without the library PhotoView's zoom.
     */
    public PhotoView(Context context) {
        super(context);
    }
}

/*
 * Carries the views built for an ad: image list, cover image, or video view.
 */
package ad.event

import android.view.View
import android.widget.ImageView

class AdMediaViews {

    var imageViews: List<ImageView>? =null
    var imageView: ImageView? =null
    var mediaView: View? = null
}

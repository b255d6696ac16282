// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here: the container
// shows the placeholder ad as a plain "广告" label on a solid background.
package com.anythink.nativead.api

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.core.api.ATAdInfo

/** The container a native ad is rendered into. */
class ATNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The ad shown now, or null. */
    var adInfo: ATAdInfo? = null
        private set

    internal fun showPlaceholder(info: ATAdInfo) {
        removeAllViews()
        adInfo = info
        val density = resources.displayMetrics.density
        addView(TextView(context).apply {
            text = "广告"
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE))
            minHeight = (60 * density).toInt()
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}

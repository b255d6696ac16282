/*
 * Loads native ads for one activity and puts them into ATNativeView containers. Each load call
 * creates its own ATNative request and a lifecycle observer for it. The listener is told the
 * result only after the view has been shown or hidden.
 */
package nativead

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativeView
import android.view.View

/** Native ads of one page: loads a placement and renders it into the page's [ATNativeView]. */
class NativeAdHelper(private val activity: FragmentActivity) {

    /**
     * Requests [placementId]; a filled ad is rendered into [view] (shown), a failure hides [view].
     * [listener] hears the outcome after that. Nothing is rendered once the page is destroyed,
     * and the ad is taken out of [view] when it is.
     */
    fun load(placementId: String, view: ATNativeView, listener: ATNativeNetworkListener) {
        // lateinit lets the anonymous listener refer to the ATNative that is built in the same
        // expression. The listener only runs after the assignment.
        lateinit var native: ATNative
        native = ATNative(activity, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // Once the page is destroyed, a late fill is ignored: nothing is rendered and the
                // caller's listener is not told.
                if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return
                // If getNativeAd gives null, nothing is rendered, but the view is still made
                // visible and the listener still hears that the ad loaded.
                native.getNativeAd()?.renderAdContainer(view)
                view.visibility = View.VISIBLE
                listener.onNativeAdLoaded()
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                // A failure hides the view even when the page is already destroyed, and it always
                // reaches the listener.
                view.visibility = View.GONE
                listener.onNativeAdLoadFail(adError)
            }
        })
        // A new observer is added on every load and is never removed. On destroy it empties the
        // view, which drops the rendered ad.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) view.removeAllViews()
        })
        // The request is sent only after the listener and the observer are in place.
        native.makeAdRequest()
    }

    companion object {
        /**
         * [helper] loads [placementId] into [view]. [defaultsMask] is the Kotlin default-argument
         * mask the callers' compiled call carries; every argument here is given, so it selects
         * nothing.
         */
        @JvmStatic
        fun show(helper: NativeAdHelper, placementId: String, view: ATNativeView, listener: ATNativeNetworkListener, defaultsMask: Int) {
            // defaultsMask is ignored; all arguments go straight to load.
            helper.load(placementId, view, listener)
        }
    }
}

/*
 * Caches one interstitial per placement id, built on the application context, and drives each show
 * through SDK listener callbacks. A show either uses an ad already loaded, or attaches a load
 * listener and a main-thread timeout; whichever fires first settles the request. A shown ad is
 * loaded again when it closes, so the next show can start at once.
 */
package com.welsalia.topon.module.interstitial

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener

/**
 * Interstitials through the SDK: one cached [ATInterstitial] per placement, loaded ahead
 * ([preload]) and again after each show.
 */
object InterstitialAdHelper {
    private val main = Handler(Looper.getMainLooper())
    private val ads = HashMap<String, ATInterstitial>()

    /**
     * getOrPut builds the ad once per placement; later calls get the same instance whatever
     * context they pass.
     */
    private fun ad(context: Context, placementId: String) =
        ads.getOrPut(placementId) { ATInterstitial(context.applicationContext, placementId) }

    /** Starts loading [placementId] so that a later show finds it ready. */
    @JvmStatic
    fun preload(context: Context, placementId: String) {
        ad(context, placementId).load()
    }

    /**
     * Shows an interstitial of [placementId] in [activity], loading it first if none is ready and
     * waiting at most [timeoutMs]. [onResult] hears once whether it was shown; a shown ad calls
     * [onFinish] when closed. [defaultsMask] is the Kotlin default-argument mask the callers'
     * compiled call carries; every argument here is given, so it selects nothing. [onShow] gets
     * the shown ad's info.
     */
    @JvmStatic
    fun showInterstitialAd(
        activity: FragmentActivity,
        placementId: String,
        timeoutMs: Long,
        onResult: (Boolean) -> Unit,
        onFinish: () -> Unit,
        defaultsMask: Int,
        onShow: ((ATAdInfo) -> Unit)? = null
    ) {
        val ad = ad(activity, placementId)
        // Set once fail or showNow takes over, so a timeout after the load, or a load after the
        // timeout, does nothing.
        var settled = false
        // fail refers to timeout before it is assigned; it is set below, before load or the
        // timeout can call either function.
        lateinit var timeout: Runnable

        fun fail() {
            if (settled) return
            settled = true
            main.removeCallbacks(timeout)
            ad.setAdListener(null)
            onResult(false)
        }

        fun showNow() {
            if (settled) return
            // A finishing or destroyed activity cannot host the ad, so the request fails instead.
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) || activity.isFinishing) {
                fail()
                return
            }
            settled = true
            main.removeCallbacks(timeout)
            // Replaces the load listener, so from here on onResult comes from the show callbacks.
            ad.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {}
                override fun onInterstitialAdLoadFail(adError: AdError) = onResult(false)
                override fun onInterstitialAdShow(adInfo: ATAdInfo) {
                    onShow?.invoke(adInfo)
                    onResult(true)
                }
                override fun onInterstitialAdClose(adInfo: ATAdInfo) {
                    // Detaches the listener and reloads the placement, so the next call usually
                    // finds an ad ready.
                    ad.setAdListener(null)
                    ad.load()
                    onFinish()
                }
            })
            ad.show(activity)
        }

        timeout = Runnable { fail() }
        // A ready ad is shown at once, and no timeout is posted.
        if (ad.isAdReady()) {
            showNow()
            return
        }
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() = showNow()
            override fun onInterstitialAdLoadFail(adError: AdError) = fail()
            override fun onInterstitialAdShow(adInfo: ATAdInfo) {}
            override fun onInterstitialAdClose(adInfo: ATAdInfo) {}
        })
        ad.load()
        // Example: with timeoutMs 3000 and no load within 3 s, fail runs on the main thread,
        // removes the listener and reports false; a later load only refills the cache.
        main.postDelayed(timeout, timeoutMs)
    }

    /** Forgets the cached placements. */
    @JvmStatic
    fun reset() = ads.clear()
}

/*
 * Runs AdShowHelper's rewarded and interstitial calls end to end. Server options come from a proxy
 * AhzyApi, the ad plugin is initialised against a loopback base URL, and the reward slot is
 * registered. The test then checks the ordered reports of the placeholder ad network and that a
 * finish action passed through both interstitial callbacks runs exactly once.
 */
package com.quaravia.mahjongaccounting.utils

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.PlaceholderAdNetwork
import com.welsalia.advertising.StoreAdvertisingPlugin
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.topon.InterstitialFinishCallback
import com.welsalia.common.topon.InterstitialResultCallback
import com.welsalia.common.util.AppOptions
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** AdShowHelper's reward and interstitial paths run through the ad plugin and the SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdShowHelperTest {

    @Test
    fun rewardedAdRewardsAndInterstitialReachesItsFinish() {
        val app = RuntimeEnvironment.getApplication()
        // The server's switches: these two placements on.
        val api = Proxy.newProxyInstance(AhzyApi::class.java.classLoader, arrayOf(AhzyApi::class.java)) { _, m, _ ->
            if (m.name == "getOptions") mapOf("reward_add_account" to true, "inter_tab" to true)
            else throw UnsupportedOperationException(m.name)
        } as AhzyApi
        // load suspends, so it runs under runBlocking before any ad call reads the options.
        runBlocking { AppOptions.load(api) }
        // The plugin gets a loopback base URL and a five-second load timeout.
        StoreAdvertisingPlugin().apply { initPlugin(app, "http://127.0.0.1"); setLoadTimeout(5000L) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The splash's reward slot declares the app's rewarded placement.
        TopOnGlobalCallBack.register(activity, TopOnGlobalCallBack.AdType.REWARD, arrayOf("PLACEMENT_ID_4"))
        // The reports are cleared so the list below holds only this test's events.
        PlaceholderAdNetwork.reports.clear()

        var rewarded: Boolean? = null
        AdShowHelper.showRewardAd(activity, "reward_add_account") { rewarded = it }
        // Idling the main looper runs the posted ad work, so the reward callback has fired before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, rewarded)

        AdShowHelper.showInterstitialAd(activity, "inter_tab")
        shadowOf(Looper.getMainLooper()).idle()
        // The rewarded placement reports shown, reward and closed, in that order, before the
        // interstitial reports shown and closed.
        assertEquals(
            listOf("shown PLACEMENT_ID_4", "reward PLACEMENT_ID_4", "closed PLACEMENT_ID_4",
                "shown YOUR_INTERSTITIAL_PLACEMENT_ID", "closed YOUR_INTERSTITIAL_PLACEMENT_ID"),
            PlaceholderAdNetwork.reports
        )
        // AdShowHelper's action is empty; the same call with an action shows that it runs once.
        var finished = 0
        val action = OptionalSuccessAction { finished++ }
        // The same action is given to both the result callback and the finish callback.
        InterstitialAdHelper.showInterstitialAd(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID", 5000L,
            InterstitialResultCallback(null, null, action), InterstitialFinishCallback(null, action), 16)
        shadowOf(Looper.getMainLooper()).idle()
        // A count of 1 shows that the action runs only once, although both callbacks hold it.
        assertEquals(1, finished)
    }
}

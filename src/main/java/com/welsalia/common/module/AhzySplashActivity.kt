/*
 * Drives app start from one coroutine. runSplash asks for the privacy agreement if needed, starts
 * advertising and waits up to ten seconds for it to be ready. It then runs each ad slot in turn
 * and opens the main page. Subclasses supply the layout, the slots and navigateToMain, and get
 * hooks for setup, progress and ad events. The coroutine lives in lifecycleScope, so destroying
 * the activity cancels it, closing the dialog or dropping a waiting slot.
 */
package com.welsalia.common.module

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.welsalia.common.BaseApplication
import com.welsalia.common.LibCommon
import com.welsalia.common.util.VipChecker
import com.welsalia.topon.TopOnGlobalCallBack
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import privacy.PrivacyPolicy

/**
 * The library's splash: shows [getLayoutId], asks for the privacy agreement on first start,
 * starts advertising, runs [adSlots] through the ad plugin and then opens the main page through
 * [navigateToMain].
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    /** One ad slot of the splash: an ad format and its placement ids, tried in order. */
    class AdPlacement(val ids: Array<String>, val type: TopOnGlobalCallBack.AdType)

    abstract fun getLayoutId(): Int

    /** The ads the splash runs, one after the other, before the main page opens. */
    abstract val adSlots: List<AdPlacement>

    /** True when the splash comes back (recreated, or started with [EXTRA_RESTART]) rather than at launch. */
    var isRestart = false
        private set

    /**
     * Guards toMain so navigateToMain runs at most once per instance.
     */
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the activity was recreated, which counts as a restart too.
        isRestart = savedInstanceState != null || intent.getBooleanExtra(EXTRA_RESTART, false)
        setContentView(getLayoutId())
        prepareSplash()
        // Dispatched, so it runs after the subclass has finished its onCreate.
        lifecycleScope.launch(Dispatchers.Main) { runSplash() }
    }

    /** Called once the layout is shown, before the agreement and the ads. */
    open fun prepareSplash() {
    }

    /** Called once, right before the ad slots run; the splash's progress runs from here. */
    open fun startProgressTimer() {
    }

    /** An ad of a slot is showing. */
    open fun onAdShow(entity: ATAdInfo?) {
    }

    /** A slot's ad is over: closed, or none could be shown in time. */
    open fun onAdComplete() {
    }

    /** Opens the app's main page; the splash finishes right after. */
    abstract fun navigateToMain()

    private suspend fun runSplash() {
        if (!PrivacyPolicy.isAgreed(this)) {
            // Disagreeing ends the start here; nothing is stored, so the dialog shows again on the
            // next launch.
            if (!askPrivacyAgreement()) {
                finish()
                return
            }
            // Stored before advertising starts, because startAdvertising checks
            // PrivacyPolicy.isAgreed and does nothing without it.
            PrivacyPolicy.agree(this)
        }
        // An application that is not a BaseApplication gets no advertising start and no wait.
        val app = application as? BaseApplication
        app?.startAdvertising()
        // Example: if the setup never finishes, the splash goes on after 10,000 ms; with no
        // BaseApplication the block returns null at once.
        withTimeoutOrNull(ADVERTISING_READY_TIMEOUT_MS) { app?.awaitAdvertisingReady() }
        startProgressTimer()
        runAdSlots()
        toMain()
    }

    /** Shows the privacy dialog; true when the user agrees. */
    private suspend fun askPrivacyAgreement(): Boolean = suspendCancellableCoroutine { cont ->
        val dialog = AlertDialog.Builder(this)
            .setTitle(PRIVACY_TITLE)
            .setMessage(PRIVACY_MESSAGE)
            .setCancelable(false)
            .setPositiveButton(AGREE) { _, _ -> if (cont.isActive) cont.resume(true) }
            .setNegativeButton(DISAGREE) { _, _ -> if (cont.isActive) cont.resume(false) }
            .show()
        // Cancelling the coroutine closes the dialog, so it does not outlive the wait.
        cont.invokeOnCancellation { dialog.dismiss() }
    }

    /**
     * Runs [adSlots] one after the other through the ad plugin: each shows its ad ([onAdShow]) and
     * reports when it is over ([onAdComplete]). Without the plugin (advertising not started) or
     * for a paid user no ad runs.
     */
    private suspend fun runAdSlots() {
        // A null plugin means none was registered, so the main page opens without ads.
        val plugin = LibCommon.storeAdvertisingPlugin ?: return
        if (VipChecker.isVip()) return
        for (slot in adSlots) {
            // Each slot waits for its onComplete, with no timeout here; the isActive checks drop
            // callbacks that arrive after resume or cancellation.
            suspendCancellableCoroutine { cont ->
                plugin.loadAndShow(this, slot.ids, slot.type,
                    onShow = { info -> if (cont.isActive) onAdShow(info) },
                    onComplete = {
                        if (cont.isActive) {
                            onAdComplete()
                            // Resuming starts the next slot, or after the last one lets runSplash
                            // go on to toMain.
                            cont.resume(Unit)
                        }
                    })
            }
        }
    }

    private fun toMain() {
        // If the activity is already finishing, the main page is not opened.
        if (navigated || isFinishing) return
        navigated = true
        navigateToMain()
        // Finishing right after navigation keeps the splash out of the back stack.
        finish()
    }

    companion object {
        /** Intent extra: the splash is shown again (e.g. back from the background), not at launch. */
        const val EXTRA_RESTART = "splash_restart"

        /**
         * Upper bound, in milliseconds, on the wait for advertisingReady in runSplash.
         */
        private const val ADVERTISING_READY_TIMEOUT_MS = 10_000L

        /**
         * Texts of the privacy dialog, fixed in the code rather than taken from resources.
         */
        private const val PRIVACY_TITLE = "用户协议与隐私政策"
        private const val PRIVACY_MESSAGE =
            "欢迎使用！在使用前，请阅读并同意《用户协议》和《隐私政策》。我们仅在您同意后才会启动广告服务和相关第三方服务。"
        private const val AGREE = "同意"
        private const val DISAGREE = "不同意"
    }
}

/*
 * Splash screen built on AhzySplashActivity. It declares the ad slots the base class uses,
 * prepares the window and status bar, and opens MainActivity when the base class calls
 * navigateToMain. Ad callbacks update progress and adFinished, and isRestart decides whether the
 * screen is treated as a first launch or a return. A Timer started in startProgressTimer runs
 * every 35 ms until onDestroy cancels it.
 */
package com.quaravia.mahjongaccounting.activity

import ad.AdLoader
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ProgressBar
import com.welsalia.base.util.ActivityNavigator
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.quaravia.mahjongaccounting.R
import ui.ScreenUtils
import java.util.Timer
import java.util.TimerTask

@SuppressLint("CustomSplashScreen")
class SplashActivity : AhzySplashActivity() {

    override fun getLayoutId() = R.layout.activity_splash

    /**
     * One interstitial slot and one reward slot, each with a single placement id.
     */
    override val adSlots = listOf(
        AdPlacement(
            arrayOf("PLACEMENT_ID_2"),
            TopOnGlobalCallBack.AdType.INTERSTITIAL
        ),
        AdPlacement(
            arrayOf("PLACEMENT_ID_4"),
            TopOnGlobalCallBack.AdType.REWARD
        )
    )

    private var progressBar: ProgressBar? = null
    private var progress = 0
    private val timer = Timer()
    private var adFinished = true

    private val progressTask = object : TimerTask() {
        @SuppressLint("SetTextI18n")
        override fun run() {
            runOnUiThread {}
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setupWindow(this)
        ScreenUtils.setupStatusBar(this)
        progressBar = findViewById(R.id.progress_bar)
    }

    override fun prepareSplash() {
    }

    override fun onAdComplete() {
        super.onAdComplete()
        // On a first launch, completion sets progress straight to 100.
        if (!isRestart) {
            progress = 100
            adFinished = true
        }
    }

    override fun onAdShow(entity: ATAdInfo?) {
        super.onAdShow(entity)
        // A restart resets progress to 0. On a first launch, another placement is loaded only when
        // the splash_ad option is enabled.
        if (isRestart) {
            progress = 0
            adFinished = true
        } else if (AdOptionUtil.isAdEnabled("splash_ad")) {
            AdLoader.load(this, "PLACEMENT_ID_1")
        }
    }

    override fun startProgressTimer() {
        super.startProgressTimer()
        // Starts with no delay and then repeats every 35 ms on the Timer's own thread.
        timer.schedule(progressTask, 0, 35)
    }

    override fun navigateToMain() {
        ActivityNavigator(this).startActivity(MainActivity::class.java, null)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that no further scheduled runs start after teardown.
        timer.cancel()
        super.onDestroy()
    }



}

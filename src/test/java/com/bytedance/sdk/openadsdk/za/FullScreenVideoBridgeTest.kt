/*
 * Checks that a listener wrapped in Receiver and handed to Sender hears Sender's five calls in
 * call order. A Sender built with null must neither throw nor deliver anything.
 */
package com.bytedance.sdk.openadsdk.za

import android.app.Application
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.bytedance.sdk.openadsdk.za.dk.dk.dk.dk as Receiver
import com.bytedance.sdk.openadsdk.za.dk.yp.dk.dk as Sender

/** Each event the sending end of the bridge sends reaches the listener method of the same id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenVideoBridgeTest {

    @Test
    fun eventsCrossTheBridge() {
        // Records hook names in arrival order, so the assertion catches both a missing event and
        // events that arrive in the wrong order.
        val heard = mutableListOf<String>()
        val listener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() { heard += "show" }
            override fun onAdVideoBarClick() { heard += "click" }
            override fun onAdClose() { heard += "close" }
            override fun onVideoComplete() { heard += "complete" }
            override fun onSkippedVideo() { heard += "skip" }
        }
        // Receiver takes the plain listener and Sender takes that Receiver, so every event must
        // pass through both.
        val sender = Sender(Receiver(listener))
        sender.dk(); sender.yp(); sender.kt(); sender.a(); sender.v()
        // The expected list follows the call order of the line above, so one call that reaches the
        // wrong hook changes one entry.
        assertEquals(listOf("show", "click", "complete", "skip", "close"), heard)
        Sender(null).dk() // no bridge: nothing happens, nothing throws
    }
}

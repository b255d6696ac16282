/*
 * Opens the bot chat fragment from PAISdk's factory inside a Robolectric FragmentActivity, types a
 * question, presses send, and waits for the list to reach four rows. The server must have received
 * that single question for the right bot, and the title must name the bot. Finally the fragment is
 * removed before notifyMessageInserted is called, and the test passes only if that late call does
 * not throw.
 */
package com.bytedance.sdk.pai.proguard.chat

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alralin.sdk.ai_common.api.AISdkManager
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.PAISdkConfig
import com.bytedance.sdk.pai.paisdk_core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BotServer

/**
 * PAISdk's widget factory hands out the bot chat screen; it shows, a typed message reaches the bot
 * server, and a row announced after the screen is closed is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BotChatWidgetTest {
    private lateinit var server: BotServer

    @Before
    fun startServer() {
        server = BotServer(salted = false).start()
        System.setProperty("pai.api.host", server.host)
    }

    @After
    fun stopServer() {
        System.clearProperty("pai.api.host")
        server.stop()
    }

    @Test
    fun paiSdkFactoryOpensTheChatScreenAndSendsAMessage() {
        PAISdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5715916.json", PAISdkConfig.Builder().build())
        // A null callback is accepted, and success is not checked here.
        PAISdk.start(null)
        // the SDK may have been started by an earlier test against another server: set the agent
        // network layer up again for this one
        AISdkManager.getInstance().init(RuntimeEnvironment.getApplication(), AISdkManager.getInstance().netConfig)
        val widget = PAISdk.factory().createBotChat(AIWidgetBotChatParams.Builder("7520075944078393398").build())
        // setup() takes the activity through create, start and resume so that the fragment can be
        // added.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so requireView below already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, widget.fragment).commitNow()

        val view = widget.fragment.requireView()
        assertNotNull(view.findViewById<RecyclerView>(R.id.rv_msg))
        val input = view.findViewById<EditText>(R.id.et_input)
        input.setText("今天适合打牌吗")
        // The send button reads the text set just above.
        view.findViewById<android.view.View>(R.id.iv_send_msg).performClick()

        val deadline = System.currentTimeMillis() + 10_000
        val list = view.findViewById<RecyclerView>(R.id.rv_msg)
        // Polls for up to 10 s, idling the main looper so that the fragment's posted updates run,
        // until four rows exist.
        while (System.currentTimeMillis() < deadline && (list.adapter?.itemCount ?: 0) < 4) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf("今天适合打牌吗"), server.receivedQuestions())
        assertEquals("7520075944078393398", server.receivedForms().single()["bot_id"])
        // The title must read "bot " followed by the bot id.
        assertEquals("bot 7520075944078393398", view.findViewById<android.widget.TextView>(R.id.tv_title_name).text.toString())
        // the bot's icon and prologue, the question, the answer
        assertEquals(4, list.adapter?.itemCount)

        // a row the presenter announces after the screen is closed is dropped
        activity.supportFragmentManager.beginTransaction().remove(widget.fragment).commitNow()
        (widget as BotChatFragment).notifyMessageInserted(5)
    }
}

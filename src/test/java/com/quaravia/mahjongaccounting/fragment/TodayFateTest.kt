/*
 * Tests the TodayFateFragment form opened through AppTestSupport. commit clicks the submit view,
 * waits past the click debounce and returns the latest toast, so each check reads the message that
 * one click produced. The validation test turns robotEnable off first and calls startApp partway
 * through. The last test saves a user, fills the form, and follows the started activities to the
 * result screen.
 */
package com.quaravia.mahjongaccounting.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.quaravia.mahjongaccounting.AppTestSupport
import com.quaravia.mahjongaccounting.AppTestSupport.pump
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.utils.AppFlags
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BotServer
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class TodayFateTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppTestSupport.servers
        }
    }

    private fun commit(page: TodayFateFragment): String? {
        page.requireView().findViewById<View>(R.id.tv_commit).performClick()
        Thread.sleep(450) // clicks within 400 ms of the last one are ignored
        return AppTestSupport.lastToast()
    }

    @Test
    fun checksToastInOrder() {
        AppFlags.robotEnable = false // a fresh process: the PAI SDK has not started
        val page = AppTestSupport.open(TodayFateFragment::class.java)
        // With robotEnable off, the robot check fails before any field is looked at.
        assertEquals("机器人初始化失败", commit(page))
        AppTestSupport.startApp()
        val b = page.binding
        // From here each click's toast names the first field still unset, in the order date,
        // zodiac, time period.
        assertEquals("请选择打牌日期", commit(page))
        b.tvDpDate.text = "2026-12-14"
        assertEquals("请输入生肖", commit(page))
        b.etSx.setText("龙")
        assertEquals("请填写打牌具体时间段", commit(page))
    }

    @Test
    fun thePickedGenderButtonIsHighlighted() {
        val page = AppTestSupport.open(TodayFateFragment::class.java)
        val b = page.binding
        b.tvNan.performClick()
        // The picked button gets white text and the other black; the next pick swaps them.
        assertEquals(listOf(Color.WHITE, Color.BLACK), listOf(b.tvNan.currentTextColor, b.tvNv.currentTextColor))
        Thread.sleep(450) // clicks within 400 ms of the last one are ignored
        b.tvNv.performClick()
        assertEquals(listOf(Color.BLACK, Color.WHITE), listOf(b.tvNan.currentTextColor, b.tvNv.currentTextColor))
        assertEquals(2, page.gender)
    }

    @Test
    fun filledFormBehindTheGateShowsTheBotsReplyToThatQuestion() {
        AppTestSupport.startApp()
        val app = RuntimeEnvironment.getApplication()
        // Stores a user with a token before the page opens.
        UserSession.saveUser(app, User(7), AuthTokenInfo("token-of-the-test"))
        val page = AppTestSupport.open(TodayFateFragment::class.java)
        page.binding.tvDpDate.text = "2026-12-14"
        page.binding.etSx.setText("龙")
        page.binding.etDpTime.setText("晚上8点到11点")
        page.requireView().findViewById<View>(R.id.tv_commit).performClick()

        var result: android.content.Intent? = null
        // pump(10000) runs until an activity start is recorded; nextStartedActivity consumes that
        // start, so it is kept in result.
        assertTrue(pump(10000) { result = shadowOf(app).nextStartedActivity; result != null })
        val question = AppTestSupport.servers.bot.receivedQuestions().last()
        // The question sent to the bot must include all three form values.
        assertTrue(question.contains("2026-12-14") && question.contains("龙") && question.contains("晚上8点到11点"))
        // The passed text is the bot's reply with every *, # and - removed.
        val expected = BotServer.replyTo(question).replace("*", "").replace("#", "").replace("-", "")
        assertEquals(expected, result!!.getStringExtra("intent_result"))

        val shown = AppTestSupport.nextStartedOf(result!!)
        // The result screen shows that text trimmed.
        assertEquals(expected.trim(), shown.findViewById<TextView>(R.id.tv_result).text.toString())
    }
}

/*
 * Drives the account book the way a user does, then checks the stored and shown results. addEntry
 * opens the add page, keys the pad, completes the entry, takes the rewarded-ad path that saves it,
 * and waits for the page to finish. Other tests call LocalDataStore and the page helpers directly
 * to check three things: the pad's operator precedence, same-day replacement, and the refusals of
 * empty input.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.quaravia.mahjongaccounting.AppTestSupport
import com.quaravia.mahjongaccounting.AppTestSupport.pump
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.utils.LocalDataStore
import com.quaravia.mahjongaccounting.view.AddAccountNumView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AccountBookTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppTestSupport.servers
        }
    }

    /**
     * A getter rather than a stored value, so each use fetches the application of the test that is
     * currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every entry uses the current year, so all saved rows fall in one year.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    /** Keys the pad as a user does, then completes; not paid, the entry is saved through the rewarded ad. */
    private fun addEntry(month: Int, day: Int, loss: Boolean, vararg keys: Int) {
        val page = AppTestSupport.open(AddAccountFragment::class.java)
        val root = page.requireView()
        // The date is set directly instead of through a picker dialog.
        AddAccountDateSetter(page).invoke(year, month, day)
        // tv_S marks the entry as a loss. Without it the entry is saved as a win, with syType 1 in
        // the rows below.
        if (loss) root.findViewById<View>(R.id.tv_S).performClick()
        keys.forEach { root.findViewById<View>(it).performClick() }
        // iv_13 completes the entry. For an unpaid user this brings up the dialog that offers the
        // ad.
        root.findViewById<View>(R.id.iv_13).performClick()
        pump(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_see_ad).performClick()
        // The save is complete once the host activity is finishing; pump waits up to five seconds
        // for that.
        assertTrue(pump(5000) { page.requireActivity().isFinishing })
        Thread.sleep(450) // the pad's keys ignore a click within 400 ms of the last one
    }

    @Test
    fun entriesAddedWithThePadShowInTheYearTotalAndMonthRows() {
        AppTestSupport.startApp()
        addEntry(1, 5, false, R.id.iv_1, R.id.iv_2)                 // 赢 12
        addEntry(2, 6, true, R.id.iv_5, R.id.iv_15, R.id.iv_3)      // 输 5 + 3

        val tab1 = AppTestSupport.open(Tab1Fragment::class.java)
        pump(500)
        // The year total is the win minus the loss: 12 − (5 + 3) = 4, shown with two decimals.
        assertEquals("4.00", tab1.requireView().findViewById<android.widget.TextView>(R.id.tv_total_money).text.toString())
        val rows = tab1.binding.listView.adapter!!.items.map { it as AccountData }.map { Triple(it.month, it.syType, it.money) }
        // The later month comes first. The loss is stored as a positive 8.0 with syType 2, so the
        // sign lives in the type and not in the amount.
        assertEquals(listOf(Triple(2, 2, 8.0), Triple(1, 1, 12.0)), rows)
    }

    @Test
    fun multiplyAndDivideGoBeforeAddAndSubtract() {
        val pad = AddAccountNumView(app)
        pad.numbers.addAll(listOf("2", "3", "4", "8", "2"))
        pad.operators.addAll(listOf("+", "x", "—", "÷"))
        // The numbers and operators are filled in by hand. result is read after clear and holds
        // the evaluated expression, so the arithmetic is tested without keying.
        pad.clear()
        // Precedence trace: 3x4 = 12 and 8÷2 = 4 come first, then 2 + 12 − 4 = 10.
        assertEquals(10.0, pad.result.toDouble(), 0.0) // 2 + 3x4 - 8÷2
    }

    @Test
    fun aSecondEntryOnTheSameDayReplacesTheFirst() {
        LocalDataStore.saveAccount(app, AccountData(year, 3, 1, 1, 10.0))
        // Same year, month and day as the first entry, so this one replaces it and does not add a
        // row.
        LocalDataStore.saveAccount(app, AccountData(year, 3, 1, 2, 7.0))
        LocalDataStore.saveAccount(app, AccountData(year, 3, 2, 1, 1.0))
        // The replacement keeps its place before the entry for the next day. Only two rows remain.
        assertEquals(listOf(7.0, 1.0), LocalDataStore.getAccounts(app).map { it.money })
    }

    @Test
    fun emptyAmountAndEmptyNotesAreRefused() {
        val add = AppTestSupport.open(AddAccountFragment::class.java)
        // Saving with nothing keyed must stop at the amount check and store nothing.
        AddAccountFragment.saveAccount(add)
        assertEquals("请输入金额", AppTestSupport.lastToast())
        assertTrue(LocalDataStore.getAccounts(app).isEmpty())

        val entry = AccountData(year, 4, 9, 1, 5.0, "note")
        LocalDataStore.saveAccount(app, entry)
        val month = AppTestSupport.open(AccountMonthFragment::class.java, Bundle().apply {
            putParcelableArrayList("intent_year_data", arrayListOf(entry)); putInt("intent_month", 4)
        })
        // The notes dialog is opened directly for the entry, without tapping a row.
        OpenNotesDialogAction(month).invoke(entry)
        pump(500)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_notes).setText("")
        dialog.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("请输入备注", AppTestSupport.lastToast())
        // After the refusal the stored note is still the original one.
        assertEquals("note", LocalDataStore.getAccounts(app).single().notes)
    }
}

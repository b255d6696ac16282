/*
 * Checks the VIP page against the loopback app server. The page lists the three goods it serves,
 * and choosing Alipay and opening a purchase ends with the "payment not completed" toast while the
 * user stays unpaid. Pressing back once the goods have loaded shows a discount dialog for the
 * reduced good; closing that dialog finishes the page.
 */
package com.quaravia.mahjongaccounting.fragment

import androidx.recyclerview.widget.RecyclerView
import com.quaravia.mahjongaccounting.AppTestSupport
import com.quaravia.mahjongaccounting.AppTestSupport.pump
import com.quaravia.mahjongaccounting.AppTestSupport.withText
import com.quaravia.mahjongaccounting.R
import com.welsalia.common.util.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VipPageTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppTestSupport.servers
        }
    }

    @Test
    fun pageListsServedGoodsAndPayLeavesUserUnpaid() {
        AppTestSupport.startApp()
        val page = AppTestSupport.open(VipFragment::class.java)
        val goods = page.requireView().findViewById<RecyclerView>(R.id.price_rv)
        // The list counts as loaded once its adapter holds the three served goods.
        assertTrue(pump(5000) { goods.adapter?.itemCount == 3 })

        // The click goes to the parent of the label, the row that takes the click.
        withText(page.requireView(), "支付宝")!!.let { (it.parent as android.view.View).performClick() }
        withText(page.requireView(), "立即开通")!!.performClick()
        // The purchase does not complete, so the page's toast is the one checked.
        assertTrue(pump(5000) { AppTestSupport.lastToast() == "支付未完成" })
        assertFalse(UserUtil.isVip())
    }

    @Test
    fun backOpensTheDiscountOfTheReducedGood() {
        val page = AppTestSupport.open(VipFragment::class.java)
        pump(5000) { page.getViewModel().goodList?.size == 3 }
        page.requireActivity().onBackPressed()
        pump(1500)
        // The dialog views are read from the decor view of the last dialog still showing.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        // 永久会员: 68 with 20 off
        assertEquals("48.0", dialog.findViewById<android.widget.TextView>(R.id.tv_price).text.toString())
        assertEquals("永久会员专享福利", dialog.findViewById<android.widget.TextView>(R.id.tv_good_name).text.toString())
        // The countdown starts at one hour. A reading taken within its first ten seconds falls
        // between 00:59:50 and 00:59:59.
        assertTrue(dialog.findViewById<android.widget.TextView>(R.id.tv_count_down).text.matches(Regex("00:59:5\\d")))
        // Back alone only shows the dialog; the page stays open.
        assertFalse(page.requireActivity().isFinishing)
        // close leaves the page; pay would start a purchase instead
        dialog.findViewById<android.view.View>(R.id.tv_close).performClick()
        assertTrue(page.requireActivity().isFinishing)
    }
}

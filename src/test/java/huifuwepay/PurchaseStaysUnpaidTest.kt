/*
 * Pays for one good through HuifuWePayPlugin and then through HuifuAliPayPlugin, collecting both
 * callbacks. It installs the WeChatApp package and registers its content provider before prepare
 * and pay. Robolectric only records the activities that are started, so the test takes each
 * recorded intent and builds the WXEntryActivity from it itself.
 */
package huifuwepay

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.quaravia.mahjongaccounting.wxapi.WXEntryActivity
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.util.VipChecker
import com.welsalia.huifualipay.HuifuAliPayPlugin
import com.welsalia.huifuwepay.module.fail.HuifuPayFailActivity
import huifu.WeChatApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.AppContextHolder

/**
 * A purchase through the pay plugins ends unpaid: they report false and the user is not VIP. WeChat's
 * answer arrives through the app's WXEntryActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseStaysUnpaidTest {

    @Test
    fun purchaseReportsUnpaid() {
        // AppContextHolder is filled before either plugin is used.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val good = GoodInfo(id = 1, name = "月度会员", realPrice = 18.0)

        shadowOf(activity.packageManager).installPackage(WeChatApp.packageInfo())
        Robolectric.setupContentProvider(WeChatApp::class.java, WeChatApp.AUTHORITY)
        HuifuWePayPlugin.prepare()
        val results = ArrayList<Boolean>()
        HuifuWePayPlugin.pay(activity, good) { results += it }
        // The user leaves WeChat's cashier: WeChat starts WXEntryActivity with its answer.
        shadowOf(Looper.getMainLooper()).idle()
        val answer = shadowOf(activity).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, answer.component?.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        HuifuAliPayPlugin.pay(activity, good) { results += it }
        shadowOf(Looper.getMainLooper()).idle()

        // The callbacks are collected in order, first the WePay one and then the AliPay one, and
        // each reports false.
        assertEquals(listOf(false, false), results)
        // After the WXEntryActivity intent was taken, the next recorded start is the failure page.
        assertEquals(HuifuPayFailActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
        assertFalse(VipChecker.isVip())
    }
}

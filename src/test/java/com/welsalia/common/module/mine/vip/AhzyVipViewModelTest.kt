/*
 * Checks that AhzyVipViewModel loads the goods the local AppApiServer serves, in the server's
 * order, selects the first one by default and moves the selection when select is called.
 */
package com.welsalia.common.module.mine.vip

import org.robolectric.RuntimeEnvironment
import com.welsalia.common.module.mine.MineTestApp
import kotlinx.coroutines.runBlocking
import net.NetClientConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class AhzyVipViewModelTest {

    companion object {
        private lateinit var server: AppApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppApiServer.fromResource().start()
            System.setProperty(NetClientConfig.BASE_URL_PROPERTY, server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun listsTheServedGoodsAndSelectsOne() {
        val vm = AhzyVipViewModel(RuntimeEnvironment.getApplication())
        runBlocking { vm.refreshGoods() }
        val goods = vm.goodList!!
        assertEquals(listOf("永久会员", "年度会员", "连续包月"), goods.map { it.goodInfo.name })
        // goodList and goodInfoList are the same list object, not copies.
        assertSame(goods, vm.goodInfoList)
        assertSame(goods[0], vm.selectedGood.value)
        // The selection shows in two places: each item's select flag and the selected value.
        assertTrue(goods[0].select.get())

        vm.select(goods[2])
        // select clears the previous item's flag as it sets the new one's, and publishes the new
        // item through selectedVipLiveData.
        assertFalse(goods[0].select.get())
        assertTrue(goods[2].select.get())
        assertSame(goods[2], vm.selectedVipLiveData.value)
    }
}

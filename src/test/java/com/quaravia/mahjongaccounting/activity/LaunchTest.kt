/*
 * Launches MainActivity with the intent from AppTestSupport.startApp, pumps for 500, and checks
 * what the activity shows. The class-wide setup only reads AppTestSupport.servers before any test
 * runs.
 */
package com.quaravia.mahjongaccounting.activity

import com.quaravia.mahjongaccounting.AppTestSupport
import com.quaravia.mahjongaccounting.AppTestSupport.pump
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.dialog.Tab1VipDialog
import com.quaravia.mahjongaccounting.fragment.Tab2Fragment
import com.welsalia.base.widget.tab.StableFragmentTabHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppTestSupport.servers
        }
    }

    @Test
    fun splashAsksForAgreementThenMainOpensOnTab2WithThreeTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.startApp()).setup().get()
        pump(500)
        val tabs = main.findViewById<StableFragmentTabHost>(R.id.tabhost)
        listOf("账本", "首页", "我的").forEach { assertNotNull(it, AppTestSupport.withText(tabs, it)) }
        // Index 1 is the second of the three tabs, and the fragment shown for it must be a
        // Tab2Fragment.
        assertEquals(1, tabs.currentTab)
        // single fails unless exactly one fragment is visible.
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is Tab2Fragment)
    }

    @Test
    fun theVipOfferIsRecreatedWithTheActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.startApp()).setup()
        pump(500)
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is Tab1VipDialog })
        // recreate destroys and rebuilds the activity; afterwards a Tab1VipDialog must again be
        // among the fragments.
        controller.recreate()
        pump(500)
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is Tab1VipDialog })
    }
}

/*
 * Opens the scene page for one of the default scenes from LocalDataStore and checks the apply
 * button for each unlock type. Applying the free scene leaves exactly it in use and sets the home
 * background. The VIP scene sends an unpaid user to the VIP page. The video scene is applied only
 * once a chain of rewarded ads reaches its third reward.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.widget.TextView
import com.quaravia.mahjongaccounting.AppTestSupport
import com.quaravia.mahjongaccounting.AppTestSupport.pump
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.data.SceneData
import com.quaravia.mahjongaccounting.utils.LocalDataStore
import com.welsalia.base.util.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SceneUseTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppTestSupport.servers
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The scene page for default scene [index] (0: free, 1: videos, 2: VIP on a phone). */
    private fun openScene(index: Int): SceneUseFragment {
        // The scenes come from the store in its default order; the index picks the scene and is
        // passed to the page as intent_data.
        val scene = LocalDataStore.getScenes(app)[index]
        return AppTestSupport.open(SceneUseFragment::class.java, Bundle().apply { putParcelable("intent_data", scene) })
    }

    /**
     * Reads the store afresh on each call, so it reflects whatever the page saved last.
     */
    private fun inUse(): List<SceneData> = LocalDataStore.getScenes(app).filter { it.isUse }

    private fun button(page: SceneUseFragment) = page.requireView().findViewById<TextView>(R.id.tv_use)

    @Test
    fun applyingAFreeSceneMakesItTheOnlyOneInUseAndHomeShowsIt() {
        val page = openScene(0)
        button(page).performClick()
        // Waiting also for the loading dialog to close ensures the apply flow has finished, not
        // just the write to the store.
        assertTrue(pump(4000) { inUse().isNotEmpty() && !page.loadingDialog.value.isShowing })
        // Exactly one scene is in use after applying, and it is the free one.
        assertEquals(listOf(R.drawable.scene_default_1), inUse().map { it.showImg })

        val home = AppTestSupport.open(Tab2Fragment::class.java)
        val bg = home.requireView().findViewById<android.view.View>(R.id.iv_bg).background
        // The home background must have been built from the same drawable resource the scene
        // shows.
        assertEquals(R.drawable.scene_default_1, shadowOf(bg).createdFromResId)
    }

    @Test
    fun buttonFollowsTypeAndLock() {
        assertEquals("应用", button(openScene(0)).text)
        // The counter starts at 0 of 3 videos watched.
        assertEquals("换看视频解锁场景【0/3】", button(openScene(1)).text)
        assertEquals("VIP解锁", button(openScene(2)).text)
    }

    @Test
    fun vipSceneOpensTheVipPageForAnUnpaidUserAndStaysUnapplied() {
        val page = openScene(2)
        button(page).performClick()
        pump(2500)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(VipFragment::class.java.name, next.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        // The click only opens the VIP page; nothing is marked in use.
        assertTrue(inUse().isEmpty())
    }

    @Test
    fun videoSceneUnlocksOnlyAfterItsThirdReward() {
        // Unlike the free and VIP cases, this test starts the app first, since the unlock runs
        // through rewarded ads.
        AppTestSupport.startApp()
        val page = openScene(1)
        button(page).performClick()
        // Right after the click nothing is applied yet; the unlock waits for the rewards.
        assertTrue(inUse().isEmpty())
        assertTrue(pump(8000) { inUse().isNotEmpty() })
        // the chain of rewarded ads stops at the unlock, so the count there tells which reward unlocked it
        assertEquals(3, page.watchedVideoCount)
        assertEquals(R.drawable.scene_default_2, inUse().single().showImg)
        assertTrue(inUse().single().isLock)
    }
}

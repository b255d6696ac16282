/*
 * Each listed view-binding class is loaded by reflection, and its static inflate(LayoutInflater)
 * is called. The binding, its root and every public View field are then checked for null. One
 * inflater, wrapping the application in AppTheme, serves every layout. A layout that throws while
 * inflating fails the test through the reflective call, and each assertion message names the
 * binding class and field.
 */
package com.quaravia.mahjongaccounting

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.quaravia.mahjongaccounting.databinding.ActivityMainBinding
import com.quaravia.mahjongaccounting.databinding.ActivitySplashBinding
import com.quaravia.mahjongaccounting.databinding.DialogAccountNotesBinding
import com.quaravia.mahjongaccounting.databinding.DialogAccountVipBinding
import com.quaravia.mahjongaccounting.databinding.DialogAccountYearSelectBinding
import com.quaravia.mahjongaccounting.databinding.DialogLoadingBinding
import com.quaravia.mahjongaccounting.databinding.DialogVipTab1Binding
import com.quaravia.mahjongaccounting.databinding.DialogVipWlBinding
import com.quaravia.mahjongaccounting.databinding.FragmentAccountMonthBinding
import com.quaravia.mahjongaccounting.databinding.FragmentAddAccountBinding
import com.quaravia.mahjongaccounting.databinding.FragmentMineBinding
import com.quaravia.mahjongaccounting.databinding.FragmentSceneBinding
import com.quaravia.mahjongaccounting.databinding.FragmentSceneUseBinding
import com.quaravia.mahjongaccounting.databinding.FragmentTab1Binding
import com.quaravia.mahjongaccounting.databinding.FragmentTab2Binding
import com.quaravia.mahjongaccounting.databinding.FragmentTodayFateBinding
import com.quaravia.mahjongaccounting.databinding.FragmentTodayFateResultBinding
import com.quaravia.mahjongaccounting.databinding.FragmentVipBinding
import com.quaravia.mahjongaccounting.databinding.ItemAccountBinding
import com.quaravia.mahjongaccounting.databinding.ItemAccountYearSelectBinding
import com.quaravia.mahjongaccounting.databinding.ItemSceneBinding
import com.quaravia.mahjongaccounting.databinding.ItemVipBinding
import com.quaravia.mahjongaccounting.databinding.ItemVipBuyBinding
import com.quaravia.mahjongaccounting.databinding.ViewAccountListBinding
import com.quaravia.mahjongaccounting.databinding.ViewAccountTotalBinding
import com.quaravia.mahjongaccounting.databinding.ViewAddAccountCalculateBinding
import com.quaravia.mahjongaccounting.databinding.ViewAddAccountNumBinding
import com.quaravia.mahjongaccounting.databinding.ViewBaseTitleBinding
import com.quaravia.mahjongaccounting.databinding.ViewSceneBinding
import com.quaravia.mahjongaccounting.databinding.ViewSceneTabBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every app layout inflates through its binding class, and every view the binding holds is found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsInflateTest {
    @Test
    fun everyLayoutInflatesWithEveryBoundView() {
        // A themed context lets ?attr references in the layouts resolve against AppTheme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Only these classes are checked: a binding for a new layout must be added to this list to
        // be covered.
        val bindings = listOf(
            ActivityMainBinding::class.java, ActivitySplashBinding::class.java,
            DialogAccountNotesBinding::class.java, DialogAccountVipBinding::class.java,
            DialogAccountYearSelectBinding::class.java, DialogLoadingBinding::class.java,
            DialogVipTab1Binding::class.java, DialogVipWlBinding::class.java,
            FragmentAccountMonthBinding::class.java, FragmentAddAccountBinding::class.java,
            FragmentMineBinding::class.java, FragmentSceneBinding::class.java,
            FragmentSceneUseBinding::class.java, FragmentTab1Binding::class.java,
            FragmentTab2Binding::class.java, FragmentTodayFateBinding::class.java,
            FragmentTodayFateResultBinding::class.java, FragmentVipBinding::class.java,
            ItemAccountBinding::class.java, ItemAccountYearSelectBinding::class.java,
            ItemSceneBinding::class.java, ItemVipBinding::class.java, ItemVipBuyBinding::class.java,
            ViewAccountListBinding::class.java, ViewAccountTotalBinding::class.java,
            ViewAddAccountCalculateBinding::class.java, ViewAddAccountNumBinding::class.java,
            ViewBaseTitleBinding::class.java, ViewSceneBinding::class.java, ViewSceneTabBinding::class.java,
        )
        for (cls in bindings) {
            // inflate is static, so invoke takes null as its receiver. This overload inflates
            // without a parent and without attaching.
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertNotNull("${cls.simpleName}: binding", binding)
            // The root is read through getRoot, looked up the same way as inflate.
            assertNotNull("${cls.simpleName}.root", cls.getMethod("getRoot").invoke(binding))
            // cls.fields lists public fields only, inherited ones included. Each bound view with
            // an id must be present after inflation. Fields of non-View types, such as nested
            // bindings of included layouts, are not checked.
            for (field in cls.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("${cls.simpleName}.${field.name}", field.get(binding))
            }
        }
    }
}

/*
 * Draws a two-tab switcher that highlights one tab at a time. Each tab's taps go to its own
 * listener object built with this view. The first tab is highlighted as soon as the view is
 * created.
 */
package com.quaravia.mahjongaccounting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.databinding.ViewSceneTabBinding
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener

class SceneTabView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null) :
    FrameLayout(context, attrs, DEFAULT_STYLE_ATTR) {
    
    companion object {
        private const val DEFAULT_STYLE_ATTR = 0x00
    }
    
    val binding = ViewSceneTabBinding.inflate(LayoutInflater.from(context), this, true)
    var viewPager: ViewPager? = null

    init {
        binding.tvTab1.setOnSingleClickListener(SceneTabFirstClickListener(this))
        binding.tvTab2.setOnSingleClickListener(SceneTabSecondClickListener(this))
        selectTab(0)
    }

    /**
     * Only changes how the tabs look; nothing here moves viewPager.
     */
    fun selectTab(position: Int) {
        // Both tabs are first reset to black text with no background, so only the chosen one ends
        // up styled.
        binding.tvTab1.setTextColor(Color.parseColor("#000000"))
        binding.tvTab2.setTextColor(Color.parseColor("#000000"))

        binding.tvTab1.setBackgroundResource(0)
        binding.tvTab2.setBackgroundResource(0)
        // A position other than 0 or 1 leaves both tabs unselected.
        when(position) {
            0 -> {
                binding.tvTab1.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvTab1.setBackgroundResource(R.drawable.scene_tab_bg_select)
            }
            1 -> {
                binding.tvTab2.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvTab2.setBackgroundResource(R.drawable.scene_tab_bg_select)
            }
        }
    }
}

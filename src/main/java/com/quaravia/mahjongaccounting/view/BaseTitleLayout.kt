/*
 * Builds the shared title bar with a back button, a back icon and a title whose text and colour
 * callers set. At creation the bar is sized to reach under the status bar: the inset is added to a
 * 50dp bar, and the content is padded down by the same inset.
 */
package com.quaravia.mahjongaccounting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welsalia.huifualipay.KeypadCompleteClickListener
import com.quaravia.mahjongaccounting.databinding.ViewBaseTitleBinding
import com.quaravia.mahjongaccounting.utils.StatusBarHelper
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import screen.AppInfo

/**
 * 公共标题布局
 */
class BaseTitleLayout @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null) :
    FrameLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    private val binding = ViewBaseTitleBinding.inflate(
        LayoutInflater.from(context), this, true)
    
    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }

    init {
        // Back starts with a KeypadCompleteClickListener built from the context. setBackClick
        // later hands the button a caller action through setOnSingleClickListener.
        binding.btBack.setOnClickListener(KeypadCompleteClickListener(context, 3))
        val layoutParams = binding.baseTitle.layoutParams
        // 状态栏高度取不到时按 25dp 处理
        layoutParams.height = (if(StatusBarHelper.getNotchHeight(context) != 0) StatusBarHelper.getNotchHeight(context) else AppInfo.dpToPx(25f)) + AppInfo.dpToPx(50f)
        // The top padding equals the inset used in the height, so the 50dp content area sits below
        // the status bar. For example, a notch height of 80px gives 80px of padding.
        binding.baseTitle.setPadding(0,
            if(StatusBarHelper.getNotchHeight(context) != 0) StatusBarHelper.getNotchHeight(context) else AppInfo.dpToPx(25f)
            , 0, 0)
    }

    /**
     * 处理返回点击事件
     */
    fun setBackClick(action: () -> Unit){
        binding.btBack.setOnSingleClickListener(ActionClickListener(action))
    }

    /**
     * 设置返回图标
     */
    fun setBackRes(res: Int) {
        binding.ivBack.setImageResource(res)
    }

    /**
     * 设置标题文字
     */
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * 设置标题文字颜色
     */
    fun setTitleColor(color: Int) {
        binding.tvTitle.setTextColor(color)
    }

    /**
     * Wraps a no-argument action in the (View) -> Unit shape passed to setOnSingleClickListener,
     * and ignores the view.
     */
    private class ActionClickListener(val action: () -> Unit): (View) -> Unit {
        override fun invoke(view: View) {
            action.invoke()
        }
    }

}

/*
 * Lays out a sixteen-key keypad and gives every key its own click-listener object, each built with
 * this view and sometimes an integer. The view holds no input state of its own. The nullable
 * function properties are hooks for number, decimal point, operator, delete, complete and
 * date-select events, and the hosting screen sets them.
 */
package com.quaravia.mahjongaccounting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welsalia.base.arch.KeypadClearClickListener
import com.welsalia.base.arch.KeypadDateClickListener
import com.welsalia.base.arch.KeypadDeleteClickListener
import com.welsalia.common.module.mine.httplog.KeypadThreeClickListener
import com.welsalia.huifualipay.KeypadCompleteClickListener
import com.quaravia.mahjongaccounting.databinding.ViewAddAccountCalculateBinding

class AddAccountCalculateView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet, DEFAULT_STYLE_ATTR) {
    companion object {
        const val DEFAULT_STYLE_ATTR = 0X00
    }

    private val binding = ViewAddAccountCalculateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each hook is nullable, so the host may leave any of them unset.
     */
    var numInputListener: ((key: String) -> Unit)? = null
    var pointInputListener: ((key: String) -> Unit)? = null
    var operatorInputListener: ((key: String) -> Unit)? = null
    var deleteListener: (() -> Unit)? = null
    var completeListener: (() -> Unit)? = null
    var dateSelectListener: (() -> Unit)? = null

    init {
        // Several listener classes are used for more than one key. For example,
        // KeypadDotClickListener is built with 1 for iv7 and with 0 for iv11, so those instances
        // differ only in that integer.
        binding.iv1.setOnClickListener(KeypadMultiClickListener(this, 0))
        binding.iv2.setOnClickListener(KeypadTwoClickListener(this))
        binding.iv3.setOnClickListener(KeypadThreeClickListener(this, 2))
        binding.iv4.setOnClickListener(KeypadClearClickListener(this, 2))
        binding.iv5.setOnClickListener(KeypadDeleteClickListener(this, 3))
        binding.iv6.setOnClickListener(KeypadMultiClickListener(this, 1))
        binding.iv7.setOnClickListener(KeypadDotClickListener(this, 1))
        binding.iv8.setOnClickListener(KeypadSecondaryClickListener(this, 1))
        binding.iv9.setOnClickListener(KeypadTertiaryClickListener(this, 1))
        binding.iv10.setOnClickListener(KeypadZeroClickListener(this, 1))
        binding.iv11.setOnClickListener(KeypadDotClickListener(this, 0))
        binding.iv12.setOnClickListener(KeypadSecondaryClickListener(this, 0))
        binding.iv13.setOnClickListener(KeypadTertiaryClickListener(this, 0))
        binding.iv14.setOnClickListener(KeypadZeroClickListener(this, 0))
        // The complete key and the date key use listener classes that appear nowhere else on the
        // keypad, both built with 2.
        binding.iv15.setOnClickListener(KeypadCompleteClickListener(this, 2))
        binding.iv16.setOnClickListener(KeypadDateClickListener(this, 2))
    }
}

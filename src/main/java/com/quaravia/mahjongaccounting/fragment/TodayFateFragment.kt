/*
 * Runs a form screen that shows an interstitial ad on entry, then attaches single-click handlers
 * to the two gender buttons, both picker fields and the submit button. Each handler receives this
 * fragment, and the two picker handlers also get the binding. The gender property is the shared
 * state. Assigning it stores the value and repaints both buttons through the companion extension,
 * which clears both and then highlights at most one.
 */
package com.quaravia.mahjongaccounting.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.welsalia.base.arch.BaseViewModel
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.base.MyBaseVmFragment
import com.quaravia.mahjongaccounting.databinding.FragmentTodayFateBinding
import com.quaravia.mahjongaccounting.utils.AdShowHelper
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import com.quaravia.mahjongaccounting.vm.TodayFateVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class TodayFateFragment : MyBaseVmFragment<FragmentTodayFateBinding, BaseViewModel>() {
    val todayFateVm by viewModel<TodayFateVm>()
    /**
     * Starts at GENDER_NONE, so neither gender button is highlighted until one is picked; picking
     * one highlights its button.
     */
    var gender = GENDER_NONE
        set(value) {
            // The value is stored before the repaint. The initializer does not run this setter, so
            // the buttons keep their layout look until the first assignment.
            field = value
            updateGenderButtons(value)
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // 加载插屏
        AdShowHelper.showInterstitialAd(requireContext(), "inter_fate")


        mViewBinding.apply {
            tvTitle1.typeface = ResourcesCompat.getFont(requireContext(), R.font.berlinskd)

            baseTitle.setTitle("今日运势")

            // tvNv is the button updateGenderButtons highlights for 2 and tvNan the one for 1, so
            // each handler should assign the matching value.
            tvNv.setOnSingleClickListener(TodayFateTypeTwoClick(this@TodayFateFragment))
            tvNan.setOnSingleClickListener(TodayFateTypeOneClick(this@TodayFateFragment))
            tvBirth.setOnSingleClickListener(BirthPickerClick(this@TodayFateFragment, this))
            tvDpDate.setOnSingleClickListener(DpDatePickerClick(this@TodayFateFragment, this))
            tvCommit.setOnSingleClickListener(TodayFateSubmitClick(this@TodayFateFragment))
        }
    }


    companion object {
        const val GENDER_NONE = 0

        // 1 selects the male button, 2 the female one; anything else leaves both cleared
        fun TodayFateFragment.updateGenderButtons(gender: Int) {
            val binding = mViewBinding
            // Resetting both buttons first keeps only one highlighted when switching. For example,
            // going from 1 to 2 turns tvNan black with no background, then tvNv white on the
            // selected shape.
            clearGenderButtonState(binding)

            when (gender) {
                1 -> {
                    updateGenderStateSelected(binding.tvNan)
                }

                2 -> {
                    updateGenderStateSelected(binding.tvNv)
                }
            }

        }

        private fun clearGenderButtonState(binding: FragmentTodayFateBinding) {
            binding.apply {
                tvNv.setTextColor(Color.parseColor("#000000"))
                tvNan.setTextColor(Color.parseColor("#000000"))
                // A resource id of 0 removes the background drawable.
                tvNv.setBackgroundResource(0)
                tvNan.setBackgroundResource(0)
            }
        }

        private fun updateGenderStateSelected(button: TextView) {
            button.setTextColor(Color.parseColor("#FFFFFF"))
            button.setBackgroundResource(R.drawable.shape_gender_button_selected)
        }
    }

    override fun getViewModel(): BaseViewModel = todayFateVm
}

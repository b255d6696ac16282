/*
 * Screen for entering a new bill with a calculator keypad. The date fields start at today, two
 * tabs set dateMode, and each keypad event goes to its own action object. saveAccount reads the
 * keypad result together with year, month, day and dateMode, stores an AccountData through
 * LocalDataStore and closes the page, so the fields must be set before it runs.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.base.MyBaseFragment
import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.databinding.FragmentAddAccountBinding
import com.quaravia.mahjongaccounting.utils.LocalDataStore
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import toast.showToast
import java.util.Calendar

class AddAccountFragment : MyBaseFragment<FragmentAddAccountBinding>() {
    var year = 0
    var month = 0
    var day = 0

    var dateMode = 1

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val binding = viewBinding
        binding.tvTitle1.typeface = ResourcesCompat.getFont(requireContext(), R.font.type_face_1)

        year = Calendar.getInstance()[Calendar.YEAR]
        // Calendar.MONTH counts from zero, so March reads 2 and is stored as 3.
        month = Calendar.getInstance()[Calendar.MONTH] + 1
        day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]

        binding.baseTitle.setTitle("添加账单")
        binding.tvY.setOnSingleClickListener(SelectTabOneAction(this))
        binding.tvS.setOnSingleClickListener(SelectTabTwoAction(this))
        binding.calculateView.numInputListener = AddAccountDigitInputAction(binding)
        binding.calculateView.pointInputListener = AddAccountDecimalPointAction(binding)
        binding.calculateView.operatorInputListener = AddAccountOperatorAction(binding)
        binding.calculateView.deleteListener = AddAccountDeleteAction(binding)
        binding.calculateView.completeListener = AddAccountDialogAction(this)
        binding.calculateView.dateSelectListener = AddAccountDateSelectAction(this)

        // Starts with tab 1 marked so dateMode and the tab backgrounds agree from the first frame.
        selectDateMode(1)
    }

    /**
     * Both tabs are reset to their unselected backgrounds first, so exactly one ends up marked; a
     * mode other than 1 or 2 leaves both unselected but is still stored.
     */
    fun selectDateMode(mode: Int) {
        val binding = viewBinding
        binding.tvY.setBackgroundResource(R.drawable.icon_add_account_18)
        binding.tvS.setBackgroundResource(R.drawable.icon_add_account_20)
        when (mode) {
            1 -> {
                binding.tvY.setBackgroundResource(R.drawable.icon_add_account_17)
            }

            2 -> {
                binding.tvS.setBackgroundResource(R.drawable.icon_add_account_19)
            }
        }
        dateMode = mode
    }

    companion object {
        const val initialIndex: Int = 0

        fun saveAccount(fragment: AddAccountFragment) {
            val binding = fragment.viewBinding
            if (binding.numView.result.length == 0) {
                fragment.showToast("请输入金额")
                return
            }
            LocalDataStore.saveAccount(
                fragment.requireContext(), AccountData(
                    fragment.year,
                    fragment.month,
                    fragment.day,
                    fragment.dateMode,
                    binding.numView.result.toDouble()
                )
            )
            fragment.closePage()
        }
    }
}

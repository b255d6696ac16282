/*
 * Configures a bottom-sheet dialog that lists years or months in a three-column grid. When the
 * content is bound, it fills the shared state's list and wires an adapter with the current
 * selection and label style. Taps go through the item click listener, which reports the picked
 * number and closes the sheet.
 */
package com.quaravia.mahjongaccounting.dialog

import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.adapter.AccountYearSelectAdapter
import com.quaravia.mahjongaccounting.databinding.DialogAccountYearSelectBinding
import com.rainy.dialog.CommonBindDialog
import java.util.Calendar

internal class YearSelectSheetConfigurer(
    private val mode: Int,
    private val state: YearSelectState,
    private val selectYear: Int,
    private val selectAction: (Int) -> Unit,
) : (CommonBindDialog<DialogAccountYearSelectBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogAccountYearSelectBinding>) {
        dialog.apply {
            D = R.layout.dialog_account_year_select
            h(0.7f)
            j(1f)
            i(Gravity.BOTTOM)
            y = com.rainy.dialog.R.style.SheetDialogAnimation
            i(Gravity.BOTTOM)
            C = { binding, dialog ->
                // 模式是1，则生成年份列表，否则则生成月份列表
                if (mode == 1) {
                    // Builds twelve consecutive years ending at the current one: if the current
                    // year is Y, the list runs from Y-11 through Y.
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    for (i in currentYear - 11..currentYear) {
                        state.years.add(i)
                    }
                } else {
                    // Any mode other than 1 yields months 1 to 12, so the grid shows four rows of
                    // three.
                    for (i in 1..12) {
                        state.years.add(i)
                    }
                }

                binding.tvCurrent.text = selectYear.toString()

                val adapter = AccountYearSelectAdapter()
                binding.recyclerView.layoutManager = GridLayoutManager(state.mContext, 3)
                binding.recyclerView.adapter = adapter
                adapter.setOnItemClickListener(
                    YearSelectItemClickListener(
                        selectAction = selectAction,
                        adapter = adapter,
                        dialog = dialog
                    )
                )

                adapter.selectedYear = selectYear
                adapter.yearLabelStyle = mode
                adapter.submitList(state.years)
            }
        }
    }
}

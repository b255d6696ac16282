/*
 * Sets up the discount dialog that VipDialogHelper.show hands to DialogFactory.create. Once the
 * view is bound, it stores the binding in the helper, fills in the price and good name, and routes
 * the close and pay clicks to action objects that receive the helper and the dialog. A one-hour
 * countdown starts only while the helper holds no job, and VipDialogHelper.release cancels and
 * clears that job.
 */
package com.quaravia.mahjongaccounting.dialog

import android.app.Dialog
import android.view.Gravity
import com.welsalia.base.arch.BaseActivity
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.databinding.DialogVipWlBinding
import com.quaravia.mahjongaccounting.utils.TimeUtils
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import com.rainy.dialog.CommonBindDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class VipDialogBinder2(
    private val helper: VipDialogHelper,
    private val goodName: String,
    private val originalPrice: String,
    private val reducePrice: String,
    private val price: String
) : (CommonBindDialog<DialogVipWlBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogVipWlBinding>) {
        dialog.D = R.layout.dialog_vip_wl
        // Dialog sizing and gravity.
        dialog.h(0.7f)
        dialog.j(1.0f)
        dialog.i(Gravity.CENTER)
        dialog.C = { dialogBinding: DialogVipWlBinding, dialog: Dialog? ->
            helper.binding = dialogBinding
            dialogBinding.tvPrice.text = price
            dialogBinding.tvGoodName.text = "${goodName}专享福利"

            dialogBinding.tvClose.setOnSingleClickListener(FirstActionClickAction(helper, dialog))
            dialogBinding.tvPay.setOnSingleClickListener(SecondActionClickAction(helper, dialog))

            if (helper.binding != null && helper.countDownJob == null) {
                // The helper's context must be a BaseActivity or this cast fails; the job is kept
                // so release can cancel it.
                helper.countDownJob = (helper.mContext as BaseActivity<*>).launch {
                    val countDownTime = 3600// 秒
                    (flow {
                        0.until(countDownTime).forEach {
                            emit(it)
                            delay(1000L)
                        }
                    }.flowOn(Dispatchers.IO).collect {
                        // Shows the time left as countDownTime minus the tick, so tick 0 gives
                        // 3600 and the last tick, 3599, gives 1, one second apart; emitting and
                        // delaying run on Dispatchers.IO while the text is set in the launching
                        // coroutine.
                        val formatSeconds = TimeUtils.splitSeconds(countDownTime - it)
                        dialogBinding.tvCountDown.text =
                            "${formatSeconds[0]}:${formatSeconds[1]}:${formatSeconds[2]}"
                    })
                }
            }
        }
    }
}

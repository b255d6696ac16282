/*
 * Validates the today-fate form before analysis. The checks run in order, and only the first
 * failure is shown as a toast. Once AppFlags.robotEnable is set and the play date, zodiac and time
 * fields are non-empty, VipGate receives AnalyzeFateAction and TryFreeOrVipAction. tvBirth and
 * gender are not checked here.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View
import com.quaravia.mahjongaccounting.utils.AppFlags
import com.quaravia.mahjongaccounting.utils.VipGate
import com.quaravia.mahjongaccounting.fragment.ToastHelper

class TodayFateSubmitClick(private val fragment: TodayFateFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val binding = fragment.binding
        if (!AppFlags.robotEnable) {
            ToastHelper.showToast(fragment, "机器人初始化失败")
        } else if (binding.tvDpDate.text.isEmpty()) {
            ToastHelper.showToast(fragment, "请选择打牌日期")
        } else if (binding.etSx.text.isEmpty()) {
            ToastHelper.showToast(fragment, "请输入生肖")
        } else if (binding.etDpTime.text.isEmpty()) {
            ToastHelper.showToast(fragment, "请填写打牌具体时间段")
        } else {
            VipGate.runIfVipOrLogin(fragment.requireContext(), AnalyzeFateAction(fragment), TryFreeOrVipAction(fragment))
        }
    }
}

/*
 * Function object that wires the pay dialog binding's cancel and confirm handlers to listeners
 * built around the given Dialog; PayDialogConfigurer runs it once a shown Dialog exists.
 */
package wechatpay

import android.app.Dialog
import com.welsalia.base.arch.ConfirmClickListener
import com.welsalia.common.module.mine.httplog.CancelClickListener
import com.welsalia.huifuwepay.databinding.HuifuPayDialogBinding

object PayDialogBinder : (HuifuPayDialogBinding, Dialog) -> Unit {
    /**
     * 执行事项：绑定数据
     */
    override fun invoke(binding: HuifuPayDialogBinding, dialog: Dialog) {
        binding.apply {
            onClickCancel = CancelClickListener(dialog, 1)
            onClickConfirm = ConfirmClickListener(dialog, 1)
        }
    }
}

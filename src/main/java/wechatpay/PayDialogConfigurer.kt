/*
 * Function object that prepares a CommonBindDialog as the pay dialog, using the huifu_pay_dialog
 * layout; WechatPayHelper passes it to b.a when building the dialog.
 */
package wechatpay

import com.welsalia.huifuwepay.R
import com.rainy.dialog.CommonBindDialog
import com.welsalia.huifuwepay.databinding.HuifuPayDialogBinding

object PayDialogConfigurer : (CommonBindDialog<*>) -> Unit {
    /**
     * 执行事项：配置Dialog
     */
    override fun invoke(dialog: CommonBindDialog<*>) {
        // Typed for its binder; the dialog hands the binder the Dialog it shows.
        @Suppress("UNCHECKED_CAST")
        (dialog as CommonBindDialog<HuifuPayDialogBinding>).apply {
            D = R.layout.huifu_pay_dialog
            b(false)
            e(false)
            // A null Dialog skips binding, so handlers are attached only to a real Dialog.
            C = { binding, shown -> shown?.let { PayDialogBinder(binding, it) } }
        }
    }
}

package wechatpay

import com.welsalia.huifuwepay.R
import com.rainy.dialog.CommonBindDialog

object PayDialogConfigurer : (CommonBindDialog<*>) -> Unit {
    /**
     * 执行事项：配置Dialog
     */
    override fun invoke(dialog: CommonBindDialog<*>) {
        dialog.apply {
            D = R.layout.huifu_pay_dialog
            b(false)
            e(false)
            C = PayDialogBinder
        }
    }
}

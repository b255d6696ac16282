/*
 * Click handler that runs the helper's optional pay callback, then dismisses the dialog if one was
 * given.
 */
package com.quaravia.mahjongaccounting.dialog

import android.app.Dialog
import android.view.View

internal class SecondActionClickAction(
    private val helper: VipDialogHelper,
    private val dialog: Dialog?,
) : (View) -> Unit {

    override fun invoke(view: View) {
        helper.onPayCallback?.invoke()
        dialog?.dismiss()
    }
}

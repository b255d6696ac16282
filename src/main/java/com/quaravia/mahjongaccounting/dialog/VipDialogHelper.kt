package com.quaravia.mahjongaccounting.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.quaravia.mahjongaccounting.databinding.DialogVipWlBinding
import com.rainy.dialog.DialogFactory
import kotlinx.coroutines.Job

/**
 * Holds the dialog binding, the countdown job and the close and pay callbacks that the binder and
 * click actions share across one dialog's lifetime.
 */
class VipDialogHelper(val mContext: Context) {

    var binding: DialogVipWlBinding? = null

    var countDownJob: Job? = null

    var onCloseCallback: (() -> Unit)? = null

    var onPayCallback: (() -> Unit)? = null

    /**
     * Shows the discount dialog for one good. The dialog has no protocol link, so onProtocol is
     * only kept for the caller's shape.
     */
    fun show(
        goodName: String,
        originalPrice: String,
        reducePrice: String,
        price: String,
        onPay: () -> Unit,
        onProtocol: () -> Unit,
        onClose: () -> Unit
    ) {
        onPayCallback = onPay
        onCloseCallback = onClose
        DialogFactory.create(VipDialogBinder2(this, goodName, originalPrice, reducePrice, price))
            .show(mContext as FragmentActivity)
    }

    /** Stops the countdown and drops the dialog's binding and callbacks. */
    fun release() {
        countDownJob?.cancel()
        countDownJob = null
        binding = null
        onCloseCallback = null
        onPayCallback = null
    }
}

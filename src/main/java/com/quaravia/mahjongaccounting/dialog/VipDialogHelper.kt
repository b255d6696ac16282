package com.quaravia.mahjongaccounting.dialog

import android.content.Context
import com.quaravia.mahjongaccounting.databinding.DialogVipWlBinding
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
}

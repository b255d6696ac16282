/*
 * Base for view-model fragments with a lazy loading dialog and h() fixed to false. Its i() runs
 * the parent's setup before it applies the activity status bar style.
 */
package com.quaravia.mahjongaccounting.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.quaravia.mahjongaccounting.dialog.LoadingDialog
import com.quaravia.mahjongaccounting.utils.StatusBarHelper

abstract class MyBaseVmFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMFragment<VB, VM>() {
    /**
     * Built on first .value access via requireContext(), so read it only while the fragment is
     * attached.
     */
    val loadingDialog = lazy {
        LoadingDialog(requireContext())
    }

    final override fun h(): Boolean {
        return false
    }

    override fun i(view: View, savedInstanceState: Bundle?) {
        super.i(view, savedInstanceState)
        StatusBarHelper.applyActivityStatusBar(requireActivity())
    }
}

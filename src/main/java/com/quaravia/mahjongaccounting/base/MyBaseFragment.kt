/*
 * Base for view-binding fragments that adds a lazy loading dialog and runs a status bar setup in
 * i().
 */
package com.quaravia.mahjongaccounting.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseFragment
import com.quaravia.mahjongaccounting.dialog.LoadingDialog
import com.quaravia.mahjongaccounting.utils.StatusBarHelper

abstract class MyBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * Read it through .value. The dialog is built on first access via requireContext(), which
     * throws unless the fragment is attached.
     */
    val loadingDialog = lazy {
        LoadingDialog(requireContext())
    }

    final override fun h(): Boolean {
        return false
    }

    override fun i(view: View, savedInstanceState: Bundle?) {
        StatusBarHelper.applyFragmentStatusBar(requireActivity())
    }
}

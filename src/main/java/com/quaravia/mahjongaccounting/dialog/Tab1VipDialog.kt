package com.quaravia.mahjongaccounting.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.R
import com.quaravia.mahjongaccounting.fragment.Tab1VipFragment

/**
 * Hosts Tab1VipFragment in a dialog and runs dismissAction every time the dialog closes, whatever
 * closed it. The system recreates it (after rotation or process restore) through the no-argument
 * constructor, with no dismiss action.
 */
class Tab1VipDialog(private val dismissAction: () -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(com.quaravia.mahjongaccounting.R.layout.dialog_vip_tab1)
        dialog.window?.setBackgroundDrawableResource(com.quaravia.mahjongaccounting.R.drawable.background_vip_tab1)
        dialog.window?.setDimAmount(0.7f)

        dialog.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Touching outside does not close the dialog, so the hosted fragment's own controls are
        // the way out.
        dialog.setCanceledOnTouchOutside(false)
        // The child fragment closes the dialog itself. That also reaches onDismiss below, so
        // dismissAction still runs.
        childFragmentManager.beginTransaction().replace(
            dialog.findViewById<FrameLayout>(R.id.container).id,
            Tab1VipFragment { dialog.dismiss() }).commit()
        return dialog
    }

    /**
     * Runs for every dismissal, including the fragment's own and any other dismiss of the
     * DialogFragment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction()
    }
}

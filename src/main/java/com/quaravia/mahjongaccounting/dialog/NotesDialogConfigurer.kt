/*
 * Configures a bound dialog for editing account notes, setting its layout and placement and
 * pre-filling the text field with the given notes. On save, the entered text goes to the save
 * action and then the dialog closes.
 */
package com.quaravia.mahjongaccounting.dialog

import android.view.Gravity
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.databinding.DialogAccountNotesBinding
import com.quaravia.mahjongaccounting.fragment.SaveNotesAction
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import com.rainy.dialog.CommonBindDialog
import toast.ToastUtils

internal class NotesDialogConfigurer(
    private val notes: String,
    private val notesContext: NotesDialogContext,
    private val saveListener: SaveNotesAction,
) : (CommonBindDialog<DialogAccountNotesBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogAccountNotesBinding>) {
        dialog.apply {
            D = R.layout.dialog_account_notes
            h(0.7f)
            j(1f)
            i(Gravity.CENTER)
            C = { binding, dialog ->

                binding.etNotes.setText(notes)
                binding.tvSave.setOnSingleClickListener {
                    // Empty input is rejected with a toast and the dialog stays open.
                    // Whitespace-only text is not empty, so it passes.
                    if (binding.etNotes.text.isEmpty()) {
                        ToastUtils.show(notesContext.mContext, "请输入备注")
                        return@setOnSingleClickListener
                    }
                    saveListener(binding.etNotes.text.toString())
                    dialog?.dismiss()
                }
            }
        }
    }
}

/*
 * Opens a notes dialog for one account item, starting from the item's current notes. The dialog is
 * given a SaveNotesAction, which stores the edited text and refreshes that row in the month list.
 */
package com.quaravia.mahjongaccounting.fragment

import androidx.fragment.app.FragmentActivity
import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.dialog.NotesDialogConfigurer
import com.quaravia.mahjongaccounting.dialog.NotesDialogContext
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.DialogFactory

class OpenNotesDialogAction(private val fragment: AccountMonthFragment) : (AccountData) -> Unit {
    override fun invoke(item: AccountData) {
        val notesContext = NotesDialogContext(fragment.requireContext())
        val dialog: BaseDialog = DialogFactory.create(
            NotesDialogConfigurer(
                item.notes,
                notesContext,
                SaveNotesAction(item, fragment)
            )
        )
        // The fragment's context must be a FragmentActivity for this cast to succeed.
        dialog.show(notesContext.mContext as FragmentActivity)
    }
}

/*
 * Writes new notes into the account item, saves the item locally and redraws its row if the list
 * has an adapter.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.utils.LocalDataStore

class SaveNotesAction(private val data: AccountData, private val fragment: AccountMonthFragment) : (String) -> Unit {
    override fun invoke(newRemark: String) {
        data.notes = newRemark
        LocalDataStore.saveAccount(fragment.requireContext(), data)
        // With no adapter the notes are still saved, but no row is refreshed.
        fragment.binding.listView.adapter?.let { adapter ->
            val index = adapter.items.indexOf(data)
            adapter.notifyItemChanged(index)
        }
    }
}

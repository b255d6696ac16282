/*
 * Binds plain text items into rows, with one string per row set as tvContent's text.
 */
package com.quaravia.mahjongaccounting.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.databinding.ItemVipBuyBinding

class VipBuyAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        val binding = (holder as DataBindingHolder<*>).binding as ItemVipBuyBinding

        // The item is cast straight to String?. A null item is passed to setText as it is, and a
        // non-string item fails the cast with ClassCastException.
        binding.tvContent.text = data as String?
    }

    override fun onCreateViewHolder(
        context: Context,
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DataBindingHolder<ItemVipBuyBinding>(
            R.layout.item_vip_buy,
            viewGroup
        )
    }
}

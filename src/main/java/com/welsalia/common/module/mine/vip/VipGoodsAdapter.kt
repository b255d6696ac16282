/*
 * Shows a list of goods in a RecyclerView through a data-binding row layout given at construction:
 * submit replaces the whole list, and onBindViewHolder puts each good into its row's binding and
 * ties the row tap to onSelect.
 */
package com.welsalia.common.module.mine.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.data.bean.GoodInfoWrap

/**
 * The VIP goods grid: one [itemLayoutId] row (the app's item_vip data binding, variable viewModel =
 * the GoodInfoWrap) a good; a tap hands the good to [onSelect].
 */
internal class VipGoodsAdapter(
    private val itemLayoutId: Int,
    private val onSelect: (GoodInfoWrap) -> Unit
) : RecyclerView.Adapter<VipGoodsAdapter.Holder>() {

    var items: List<GoodInfoWrap> = emptyList()
        private set

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<GoodInfoWrap>) {
        items = list
        // Every row is redrawn, since the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Throws when the layout id has no data binding, so a plain layout fails at the first row.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), itemLayoutId, parent, false
        ) ?: throw IllegalStateException("no data binding for the VIP item layout")
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(VARIABLE_VIEW_MODEL, item)
        // Bindings run now rather than on the next frame, so a recycled row does not briefly show
        // the previous good.
        holder.binding.executePendingBindings()
        // The listener captures this position's good and is replaced each time the row is rebound.
        holder.binding.root.setOnClickListener { onSelect(item) }
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** BR.viewModel: the data binding variable ids are shared app-wide. */
        const val VARIABLE_VIEW_MODEL = 12
    }
}

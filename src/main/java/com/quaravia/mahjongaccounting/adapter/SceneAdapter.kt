/*
 * Binds scene entries into rows that show the entry's image resource, a type label chosen from
 * sceneType and its description text.
 */
package com.quaravia.mahjongaccounting.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.data.SceneData
import com.quaravia.mahjongaccounting.databinding.ItemSceneBinding

class SceneAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        val binding = (holder as DataBindingHolder<*>).binding as ItemSceneBinding

        (data as SceneData?)?.let {
            binding.run {
                // showImg is passed as a drawable resource id.
                ivImg.setImageResource(it.showImg)
                // 1 maps to the default-scene label, 2 to the limited-free label and 3 to the
                // VIP-only label. Any other value gives an empty string, so a recycled row never
                // keeps an earlier label.
                tvType.text = when (it.sceneType) {
                    1 -> "默认场景"
                    2 -> "限免"
                    3 -> "VIP专享"
                    else -> ""
                }
                tvDes.text = it.des
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DataBindingHolder<ItemSceneBinding>(R.layout.item_scene, viewGroup)
    }
}

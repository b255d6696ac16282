package com.quaravia.mahjongaccounting.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.quaravia.mahjongaccounting.adapter.SceneAdapter
import com.quaravia.mahjongaccounting.data.SceneData
import com.quaravia.mahjongaccounting.databinding.ViewSceneBinding

class SceneView(context: Context) : FrameLayout(context) {

    companion object {
        const val defaultIndex = 0
    }

    var adapter: SceneAdapter? = null

    init {
        // Passing true attaches the inflated layout to this FrameLayout as its child.
        val binding = ViewSceneBinding.inflate(LayoutInflater.from(context), this, true)

        adapter = SceneAdapter()

        // The layout manager and adapter must both be set before the list can show any rows.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Item clicks are received, but no action is taken for them.
        adapter?.setOnItemClickListener { _, _, _ ->

        }
    }

    fun setData(data: List<SceneData>) {
        // Does nothing while adapter is null.
        adapter?.submitList(data)
    }

}

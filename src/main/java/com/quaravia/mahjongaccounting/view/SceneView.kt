/*
 * Frame view that shows a list of scenes in a vertical RecyclerView and opens a scene's page when
 * a row is tapped. The adapter is built in init and wired to the list there, and setData then
 * feeds it new scene lists.
 */
package com.quaravia.mahjongaccounting.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.quaravia.mahjongaccounting.adapter.SceneAdapter
import com.quaravia.mahjongaccounting.fragment.SceneUseFragment
import com.welsalia.base.util.ActivityNavigator
import com.quaravia.mahjongaccounting.data.SceneData
import com.quaravia.mahjongaccounting.databinding.ViewSceneBinding

class SceneView(context: Context) : FrameLayout(context) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Assigned in init, so it is non-null once construction finishes.
     */
    var adapter: SceneAdapter? = null

    init {
        // Attaching to this view makes the inflated layout a child of the FrameLayout.
        val binding = ViewSceneBinding.inflate(LayoutInflater.from(context), this, true)

        adapter = SceneAdapter()

        // LinearLayoutManager lays rows out vertically by default.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // A row opens the scene's page, which applies or unlocks it.
        adapter?.setOnItemClickListener { baseAdapter, _, position ->
            ActivityNavigator.create(context).putExtra("intent_data", baseAdapter.items[position])
                .startFragment(SceneUseFragment::class.java)
        }
    }

    /**
     * Click handling reads the adapter's items at tap time, so taps follow the latest list.
     */
    fun setData(data: List<SceneData>) {
        adapter?.submitList(data)
    }

}

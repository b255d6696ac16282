/*
 * Pages through a fixed list of prebuilt views. instantiateItem attaches the view at a position
 * and returns that same view as the page key, isViewFromObject matches the key by identity, and
 * destroyItem detaches the view again.
 */
package com.quaravia.mahjongaccounting.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CustomListViewPagerAdapter(views: List<View>) : PagerAdapter() {
    val views: List<View> = views

    override fun getCount(): Int {
        return views.size
    }

    // 判断是否由对象生成界面
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        try {
            container.removeView(views[position])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        // If adding fails, for example because the view still has a parent, a new empty view is
        // returned without being attached.
        return try {
            container.addView(views[position])
            views[position]
        } catch (e: Exception) {
            e.printStackTrace()
            View(container.context)
        }
    }
}

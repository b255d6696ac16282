/*
 * Builds and shows a wheel date picker styled for the app, and forwards the year, month and day it
 * reports to an optional callback. All view changes happen inside one apply block before show is
 * called, so the styling is in place when the picker appears. Sizes are scaled by the display
 * density of the resources, so they stay the same physical size across screens.
 */
package com.quaravia.mahjongaccounting.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import appinfo.AppInfo
import com.welsalia.base.arch.BaseActivity
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.quaravia.mahjongaccounting.R
import formatter.PickerDateFormatter
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener

object DatePickerHelper {
    /**
     * The context must be a BaseActivity, and onDatePicked receives the three values the picker
     * reports.
     */
    fun showDatePicker(context: Context, onDatePicked: ((Int, Int, Int) -> Unit)?) {

        // The cast throws ClassCastException unless the context is a BaseActivity.
        val activity = context as BaseActivity<*>

        DatePicker(activity).apply {
            //修改顶部布局样式
            o?.setBackgroundResource(R.drawable.bg_popup)
            // Width becomes 329 times density, so density 2.75 gives 904.75, which toInt truncates
            // to 904 px.
            val layoutParams = x.layoutParams
            layoutParams.width = x.resources.displayMetrics.density.times(329).toInt()
            x.layoutParams = layoutParams
            // Height is set the same way from 200, so density 2.75 gives 550 px.
            val layoutParams1 = x.layoutParams
            layoutParams1.height =
                x.resources.displayMetrics.density.times(200).toInt()
            x.layoutParams = layoutParams1
            (x.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                AppInfo.dp2px(30.0f)
            v.apply {
                setTextColor(Color.parseColor("#F32929"))
                textSize = 12f
                typeface = Typeface.DEFAULT_BOLD
            }
            u.apply {
                setTextColor(Color.parseColor("#000000"))
                textSize = 16f
                typeface = Typeface.DEFAULT_BOLD
                text = "选择日期"
            }
            t.visibility = View.GONE
            w.visibility = View.GONE
            z.apply {
                setVisibleItemCount(4)
                setDateMode(0)
                r.text = "      "
                setDateFormatter(PickerDateFormatter())
                s.text = "      "
                t.text = "      "

                n(
                    DateEntity.target(1980, 1, 1),
                    DateEntity.monthOnFuture(1),
                    DateEntity.today()
                )

                setIndicatorEnabled(false)
                setTextColor(Color.parseColor("#666666"))
                // Passes 16 multiplied by scaledDensity, so scaledDensity 3.0 passes 48.
                setTextSize(16 * activity.resources.displayMetrics.scaledDensity)
                setSelectedTextColor(Color.parseColor("#333333"))
                setCurtainCorner(1)
                setCurtainRadius(100f)
                setCurtainEnabled(true)
                setCurtainColor(Color.parseColor("#EDFFC4"))
            }
            // Set before show, and a null onDatePicked leaves the listener installed but doing
            // nothing.
            A = OnDatePickedListener { year, month, day -> onDatePicked?.invoke(year, month, day) }
        }.show()
    }
}

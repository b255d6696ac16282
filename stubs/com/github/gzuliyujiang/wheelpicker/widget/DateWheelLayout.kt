// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry
// here serves: the members the app calls, the R8-shortened ones under their short names (r, s, t =
// the year/month/day labels; n = setRange). Three wheels (year, month, day) that keep the picked
// date inside the range.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

class DateWheelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val yearWheel = NumberPicker(context)
    private val monthWheel = NumberPicker(context)
    private val dayWheel = NumberPicker(context)

    /** The labels after the year, month and day wheels. */
    val r: TextView = label("年")
    val s: TextView = label("月")
    val t: TextView = label("日")

    private var start = DateEntity.target(1900, 1, 1)
    private var end = DateEntity.target(2100, 12, 31)
    private var formatter: DateFormatter? = null
    private var visibleItemCount = 3
    private var selectedTextColor: Int? = null

    private var curtainEnabled = false
    private var curtainColor = 0
    private var curtainRadius = 0f
    private var curtainCorner = 0
    private val curtainPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for ((wheel, label) in listOf(yearWheel to r, monthWheel to s, dayWheel to t)) {
            wheel.wrapSelectorWheel = false
            wheel.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        yearWheel.setOnValueChangedListener { _, _, _ -> updateMonths() }
        monthWheel.setOnValueChangedListener { _, _, _ -> updateDays() }
        n(start, end, DateEntity.today())
    }

    private fun label(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }

    val selectedYear: Int get() = yearWheel.value
    val selectedMonth: Int get() = monthWheel.value
    val selectedDay: Int get() = dayWheel.value

    /** Sets the range the date may take and the date shown first (clamped into the range). */
    fun n(startValue: DateEntity?, endValue: DateEntity?, defaultValue: DateEntity?) {
        start = startValue ?: DateEntity.target(1900, 1, 1)
        end = endValue ?: DateEntity.target(2100, 12, 31)
        if (end < start) end = start
        var shown = defaultValue ?: DateEntity.today()
        if (shown < start) shown = start
        if (shown > end) shown = end
        setWheel(yearWheel, start.year, end.year, shown.year)
        updateMonths(shown.month, shown.day)
    }

    private fun updateMonths(month: Int = monthWheel.value, day: Int = dayWheel.value) {
        val year = yearWheel.value
        val first = if (year == start.year) start.month else 1
        val last = if (year == end.year) end.month else 12
        setWheel(monthWheel, first, last, month)
        updateDays(day)
    }

    private fun updateDays(day: Int = dayWheel.value) {
        val year = yearWheel.value
        val month = monthWheel.value
        val length = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
        val first = if (year == start.year && month == start.month) start.day else 1
        val last = if (year == end.year && month == end.month) minOf(end.day, length) else length
        setWheel(dayWheel, first, last, day)
    }

    private fun setWheel(wheel: NumberPicker, min: Int, max: Int, value: Int) {
        // The range is widened before it is narrowed, so min never passes max on the way.
        wheel.minValue = minOf(min, wheel.minValue)
        wheel.maxValue = max
        wheel.minValue = min
        wheel.value = value.coerceIn(min, max)
    }

    /** How many rows each wheel shows (the wheels are that many rows tall). */
    fun setVisibleItemCount(count: Int) {
        // NumberPicker always shows three rows, so unlike the library's wheels, which show the
        // asked number of rows, a count other than 3 here only makes each wheel 40dp times the
        // count tall.
        visibleItemCount = count.coerceAtLeast(1)
        val rowHeight = (40 * resources.displayMetrics.density).toInt()
        for (wheel in listOf(yearWheel, monthWheel, dayWheel)) {
            wheel.layoutParams = (wheel.layoutParams as LayoutParams).apply { height = rowHeight * visibleItemCount }
        }
    }

    /** 0 year-month-day, 1 year-month, 2 month-day; other values hide every wheel. */
    fun setDateMode(mode: Int) {
        val year = mode == 0 || mode == 1
        val month = mode in 0..2
        val day = mode == 0 || mode == 2
        for ((views, shown) in listOf(listOf(yearWheel, r) to year, listOf(monthWheel, s) to month, listOf(dayWheel, t) to day)) {
            views.forEach { it.visibility = if (shown) View.VISIBLE else View.GONE }
        }
    }

    fun setDateFormatter(dateFormatter: DateFormatter?) {
        formatter = dateFormatter
        yearWheel.setFormatter { dateFormatter?.formatYear(it) ?: it.toString() }
        monthWheel.setFormatter { dateFormatter?.formatMonth(it) ?: it.toString() }
        dayWheel.setFormatter { dateFormatter?.formatDay(it) ?: it.toString() }
    }

    /** Shows or hides the lines around the selected row. */
    fun setIndicatorEnabled(enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val height = if (enabled) (resources.displayMetrics.density).toInt().coerceAtLeast(1) else 0
            listOf(yearWheel, monthWheel, dayWheel).forEach { it.selectionDividerHeight = height }
        }
    }

    fun setTextColor(color: Int) {
        // NumberPicker gains setTextColor only in Android 10, so on older versions the wheels here
        // keep the theme's text color and only the labels take the color; the library's own wheels
        // draw their text in it on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(yearWheel, monthWheel, dayWheel).forEach { it.textColor = color }
        }
        listOf(r, s, t).forEach { it.setTextColor(color) }
        selectedTextColor?.let { setSelectedTextColor(it) }
    }

    /** Text size in pixels. */
    fun setTextSize(size: Float) {
        // Likewise, below Android 10 this stub leaves the wheels' text size unchanged, and only
        // the labels take the size there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(yearWheel, monthWheel, dayWheel).forEach { it.textSize = size }
        }
        listOf(r, s, t).forEach { it.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size) }
    }

    /** The colour of the selected row's text. */
    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        for (wheel in listOf(yearWheel, monthWheel, dayWheel)) {
            for (i in 0 until wheel.childCount) {
                (wheel.getChildAt(i) as? EditText)?.setTextColor(color)
            }
        }
    }

    /** 0 square corners; any other value rounds the curtain's corners by [setCurtainRadius]. */
    fun setCurtainCorner(corner: Int) {
        curtainCorner = corner
        invalidate()
    }

    fun setCurtainRadius(radius: Float) {
        curtainRadius = radius
        invalidate()
    }

    /** A band of [setCurtainColor] behind the selected row. */
    fun setCurtainEnabled(enabled: Boolean) {
        curtainEnabled = enabled
        setWillNotDraw(false)
        invalidate()
    }

    fun setCurtainColor(color: Int) {
        curtainColor = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (curtainEnabled && height > 0) {
            // The selected row is the middle third of the wheels.
            val rowHeight = height / 3f
            val band = RectF(0f, (height - rowHeight) / 2f, width.toFloat(), (height + rowHeight) / 2f)
            curtainPaint.color = curtainColor
            val radius = if (curtainCorner == 0) 0f else minOf(curtainRadius, rowHeight / 2f)
            canvas.drawRoundRect(band, radius, radius, curtainPaint)
        }
        super.dispatchDraw(canvas)
    }
}

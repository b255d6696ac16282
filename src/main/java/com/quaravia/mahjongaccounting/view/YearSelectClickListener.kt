/*
 * Click handler that passes the tap to the total view's year-select listener, if one is set.
 */
package com.quaravia.mahjongaccounting.view

class YearSelectClickListener(
    private val totalView: AccountTotalView
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        totalView.yearSelectListener?.invoke()
    }
}

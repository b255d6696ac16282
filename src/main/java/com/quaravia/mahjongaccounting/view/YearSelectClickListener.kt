package com.quaravia.mahjongaccounting.view

class YearSelectClickListener(
    private val v: AccountTotalView
) : (android.view.View) -> Unit {
    /**
     * Does nothing when yearSelectListener is unset; the clicked view is ignored.
     */
    override fun invoke(view: android.view.View) {
        v.yearSelectListener?.invoke()
    }
}

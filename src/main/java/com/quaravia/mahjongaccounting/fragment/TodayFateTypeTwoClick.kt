/*
 * Click handler that sets the fragment's gender to 2; TodayFateTypeOneClick sets it to 1.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View

class TodayFateTypeTwoClick(private val fragment: TodayFateFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.gender = 2
    }
}

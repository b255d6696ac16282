/*
 * Receives the analysis text and dismisses the loading dialog first, whatever the result. A
 * non-empty result is cleaned and passed as intent_result to TodayFateResultFragment through
 * ActivityNavigator. An empty result shows a failure toast instead.
 */
package com.quaravia.mahjongaccounting.fragment

import com.welsalia.base.util.ActivityNavigator
import com.quaravia.mahjongaccounting.fragment.ToastHelper

class TodayFateResultHandler(private val fragment: TodayFateFragment) : (String) -> Unit {
    override fun invoke(result: String) {
        fragment.loadingDialog.value.dismissSafely()
        if (result.isNotEmpty()) {
            // Every '*', '#' and '-' is removed, including hyphens inside words. For example, "##
            // Good-luck*" becomes " Goodluck".
            val cleanResult = result.replace("*", "").replace("#", "").replace("-", "")
            // Open the result page with the cleaned analysis text
            val navigator = ActivityNavigator.create(fragment.requireContext())
            navigator.putExtra("intent_result", cleanResult)
            ActivityNavigator.start(navigator, TodayFateResultFragment::class.java)
        } else {
            ToastHelper.showToast(fragment, "分析失败,请稍后再试")
        }
    }
}

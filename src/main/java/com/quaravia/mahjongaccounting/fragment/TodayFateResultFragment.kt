/*
 * Shows a fortune result passed in through the fragment arguments under "intent_result", with
 * surrounding whitespace trimmed, below a fixed title.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.view.View
import com.quaravia.mahjongaccounting.base.MyBaseFragment
import com.quaravia.mahjongaccounting.databinding.FragmentTodayFateResultBinding

class TodayFateResultFragment : MyBaseFragment<FragmentTodayFateResultBinding>() {

    companion object {
        const val RESULT_NONE = 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        mViewBinding.apply {
            baseTitle.setTitle("今日运势")
            // Missing arguments or a missing key give null, which leaves the TextView empty.
            tvResult.text = arguments?.getString("intent_result")?.trim()
        }

    }
}

/*
 * Shows the feedback form, which FeedbackBinding builds in code instead of inflating a layout.
 * initView wires the back and send controls and disables the button while the view model's
 * oSending is true. The page closes only when send answers true. The view model, with its AhzyApi,
 * comes from Koin.
 */
package com.welsalia.common.module.mine.feedback

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.ActivityNavigator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The library's feedback page: a message box, an optional contact box and a send button. A sent
 * message closes the page; an empty one is refused (see [FeedbackViewModel.send]). Built in code.
 */
class FeedbackFragment : BaseVMFragment<FeedbackFragment.FeedbackBinding, FeedbackViewModel>() {

    /**
     * Resolved by Koin on first access; getViewModel hands this same instance to BaseVMFragment.
     */
    private val feedbackViewModel: FeedbackViewModel by viewModel()

    override fun getViewModel(): FeedbackViewModel = feedbackViewModel

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FeedbackBinding =
        FeedbackBinding.create(inflater.context)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.tvBack.setOnClickListener { closePage() }
        // Observed with viewLifecycleOwner, so the observer ends with the view; a null or false
        // value enables the button again.
        getViewModel().oSending.observe(viewLifecycleOwner) { binding.btSend.isEnabled = it != true }
        binding.btSend.setOnClickListener {
            // Two taps may both start a coroutine, but send itself refuses a second message while
            // one is on its way.
            launch {
                val sent = getViewModel().send(
                    binding.etContent.text.toString(),
                    binding.etContact.text.toString()
                )
                // A refused or failed message keeps the page open with the typed text, so the user
                // can try again.
                if (sent) closePage()
            }
        }
    }

    /** The page's views. */
    class FeedbackBinding(
        private val root: LinearLayout,
        val tvBack: TextView,
        val etContent: EditText,
        val etContact: EditText,
        val btSend: Button
    ) : ViewBinding {
        override fun getRoot(): View = root

        companion object {
            /**
             * Builds the view tree in pixels scaled by screen density: at density 3.0 the 16dp
             * padding is 48 px and the 48dp bar is 144 px.
             */
            fun create(context: Context): FeedbackBinding {
                val dp = context.resources.displayMetrics.density
                val pad = (16 * dp).toInt()
                val root = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setBackgroundColor(Color.WHITE)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                // The bar is a FrameLayout in which the title fills the bar and centres its text.
                // The back label is added after the title, so it sits on top at the start edge and
                // receives taps there.
                val bar = FrameLayout(context)
                val title = TextView(context).apply {
                    text = "意见反馈"
                    gravity = Gravity.CENTER
                    setTextColor(Color.BLACK)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                }
                val back = TextView(context).apply {
                    text = "返回"
                    gravity = Gravity.CENTER
                    setPadding(pad, 0, pad, 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                bar.addView(title, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                bar.addView(back, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
                root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * dp).toInt()))
                val content = EditText(context).apply {
                    hint = "请输入您的意见或建议"
                    gravity = Gravity.TOP or Gravity.START
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    minLines = 5
                }
                val contact = EditText(context).apply {
                    hint = "联系方式（选填）"
                    inputType = InputType.TYPE_CLASS_TEXT
                    setSingleLine()
                }
                val send = Button(context).apply { text = "提交" }
                // One template serves the three boxes: a 16dp margin at the start, top and end,
                // and none below. Each view gets its own copy of it, so no two views share one
                // params object.
                val box = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { setMargins(pad, pad, pad, 0) }
                root.addView(content, LinearLayout.LayoutParams(box))
                root.addView(contact, LinearLayout.LayoutParams(box))
                root.addView(send, LinearLayout.LayoutParams(box))
                return FeedbackBinding(root, back, content, contact, send)
            }
        }
    }

    companion object {
        /** Opens the feedback page. */
        @JvmStatic
        fun start(context: Context) {
            // Asks ActivityNavigator to host this fragment from any Context the caller has.
            ActivityNavigator.create(context).startFragment(FeedbackFragment::class.java)
        }
    }
}

// Stand-in for the com.rainy.dialog library, which no registry here serves: the members the app
// calls, the R8-shortened ones under their short names. A dialog whose content is the data binding
// of layout D; C binds it. Width and height are fractions of the screen, gravity and animation as set.
package com.rainy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class CommonBindDialog<VB : ViewDataBinding> : BaseDialog() {

    /** The layout of the dialog's content (a data binding layout). */
    var D: Int = 0

    /** Binds the content once it is inflated; the Dialog is the one showing it. */
    var C: ((VB, Dialog?) -> Unit)? = null

    /** The window animation style (0: the default). */
    var y: Int = 0

    /** The content binding, once shown. */
    var binding: VB? = null
        private set

    private var widthRatio = 0f
    private var maxHeightRatio = 1f
    private var gravity = Gravity.CENTER
    private var cancelableByBack = true
    private var cancelOnTouchOutside = true

    /** The width as a fraction of the screen's (0 or less: the content's own width). */
    fun h(ratio: Float) {
        widthRatio = ratio
    }

    /** The most height the dialog takes, as a fraction of the screen's. */
    fun j(ratio: Float) {
        maxHeightRatio = ratio
    }

    /** Where the dialog sits (a Gravity). */
    fun i(gravity: Int) {
        this.gravity = gravity
    }

    /** Whether the back key closes the dialog. */
    fun b(cancelable: Boolean) {
        cancelableByBack = cancelable
    }

    /** Whether a touch outside closes the dialog. */
    fun e(cancelOnTouchOutside: Boolean) {
        this.cancelOnTouchOutside = cancelOnTouchOutside
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog brought back after its process died has lost its layout and binder.
        if (D == 0) dismissAllowingStateLoss()
        isCancelable = cancelableByBack
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(cancelOnTouchOutside)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (D == 0) return null
        val created: VB = DataBindingUtil.inflate(inflater, D, container, false)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { C?.invoke(it, dialog) }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(gravity)
        if (y != 0) window.setWindowAnimations(y)
        val width = if (widthRatio > 0f) (metrics.widthPixels * widthRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        val content = view
        if (content != null && maxHeightRatio > 0f) {
            val maxHeight = (metrics.heightPixels * maxHeightRatio).toInt()
            val widthSpec = if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST)
            content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            if (content.measuredHeight > maxHeight) height = maxHeight
        }
        window.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

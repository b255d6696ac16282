/*
 * Shows a modal loading dialog with an optional message and a spinning image. The rotation is
 * built once at construction. Show starts it on the image, and dismiss clears it. The two safe
 * helpers do nothing when the hosting Activity is finishing.
 */
package com.quaravia.mahjongaccounting.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.databinding.DialogLoadingBinding

class LoadingDialog(mContext: Context) : Dialog(mContext, R.style.LoadingDialog) {

    private val binding: DialogLoadingBinding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
    private var rotateAnimation: RotateAnimation? = null
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Spins a full turn about the view's centre every 2000 ms. Forty repeats mean 41 turns,
        // about 82 seconds, and fillAfter keeps the last frame.
        rotateAnimation = RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation?.duration = 2000
        rotateAnimation?.repeatCount = 40
        rotateAnimation?.fillAfter = true
    }

    fun dismissSafely() {
        if (context is Activity) {
            if ((context as Activity).isFinishing) {
                return
            }
        }
        if (isShowing) {
            dismiss()
        }
    }

    fun setMessageAndShow(txt: String) {
        // An empty message hides the text view entirely instead of leaving a blank line.
        if (txt.isEmpty()) {
            binding.tvMsg.visibility = View.GONE
        } else {
            binding.tvMsg.visibility = View.VISIBLE
            binding.tvMsg.text = txt
        }

        if (context is Activity) {
            if ((context as Activity).isFinishing) {
                return
            }
        }
        if (!isShowing) show()
    }

    override fun dismiss() {
        super.dismiss()
        binding.ivImage.clearAnimation()
    }

    override fun show() {
        super.show()
        binding.ivImage.startAnimation(rotateAnimation)
    }
}

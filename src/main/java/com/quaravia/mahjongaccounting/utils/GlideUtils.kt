/*
 * Loads a resource as an animated GIF into an ImageView through Glide, using the view's context.
 */
package com.quaravia.mahjongaccounting.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {
    fun loadGif(imageView: ImageView, resId: Int) {
        imageView.context.run {
            Glide.with(this).asGif()
                .load(resId)
                .into(imageView)
        }
    }
}

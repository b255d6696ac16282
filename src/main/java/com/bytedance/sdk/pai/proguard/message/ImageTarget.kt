/*
 * Picasso target for one image inside a message's text. Once the bitmap arrives, an ImageSpan
 * covers the start..end range, and a clickable span over the same range opens the full-screen
 * viewer. The message's text view is then given the updated builder. Nothing happens when loading
 * fails or before it starts.
 */
package com.bytedance.sdk.pai.proguard.message

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.image.FullscreenImageDialog
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import util.DisplayUtil

/**
 * Puts a loaded image of an object_string message in place of its "[image]" text (100dp high)
 * and opens it full screen when tapped.
 */
class ImageTarget(
    private val holder: BotMessageHolder,
    private val builder: SpannableStringBuilder,
    private val start: Int,
    private val end: Int,
    private val url: String
) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        bitmap ?: return
        val context = holder.itemView.context
        val drawable = BitmapDrawable(context.resources, bitmap)
        val height = DisplayUtil.dpToPx(100f)
        // Keeps the aspect ratio at a fixed height: a 400x200 bitmap with a height of 300px gets a
        // width of 600px. A zero-height bitmap becomes a square.
        val width = if (bitmap.height > 0) bitmap.width * height / bitmap.height else height
        drawable.setBounds(0, 0, width, height)
        // The builder may have been shortened since the load began; a span past its end would
        // throw, so the image is dropped.
        if (end > builder.length) return
        builder.setSpan(ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                FullscreenImageDialog(widget.context, url, holder.botId()).show()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.itemView.findViewById<TextView>(R.id.tv_content)?.text = builder
    }

    override fun onBitmapFailed(errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }
}

/*
 * Data-binding adapters that connect XML attributes to views: they load drawables and URL images
 * into ImageViews, wrap click handlers in time-based debounce listeners, and toggle visibility.
 * The generated binding code calls each adapter as a static method whenever a bound value changes,
 * so each call replaces the view's previous listener or image.
 */
package binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

object ViewBindingAdapter {
    @JvmStatic
    @BindingAdapter("bindDrawableToImageView")
    fun bindDrawableRes(imageView: ImageView, resId: Int?) {
        // A null resource id leaves whatever the ImageView already shows untouched.
        if (resId != null) {
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(imageView.context, resId)
            )
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["bindSrcToImage", "bindSrcDefaultToImage", "bindSrcErrorToImage"],
        requireAll = false
    )
    fun bindImageSrc(
        imageView: ImageView,
        url: String?,
        defaultImage: Drawable?,
        errorImage: Drawable?
    ) {
        // With requireAll false, attributes left out of the layout arrive as null; a null URL
        // skips Glide and shows the default drawable, or clears the image if that is null too.
        if (url != null) {
            Glide.with(imageView)
                .load(url)
                .placeholder(defaultImage)
                .error(errorImage)
                .into(imageView)
        } else {
            imageView.setImageDrawable(defaultImage)
        }
    }

    @BindingAdapter(value = ["android:onBindClick", "interval"], requireAll = false)
    @JvmStatic
    fun bindClickWithInterval(view: QMUIRoundButton, callBack: (() -> Unit)?) {
        // Each binding builds a fresh debounce wrapper, so its 500 ms window restarts on
        // rebinding; a null callback clears the click listener.
        view.setOnClickListener(
            callBack?.let {
                DebounceFunctionClickListener(callBack)
            }
        )
    }

    @BindingAdapter(
        value = ["isShow", "showAnim", "hideAnim", "duration"],
        requireAll = false
    )
    @JvmStatic
    fun bindVisibility(view: View, isShow: Boolean) {
        // Hidden means GONE here, so the view also gives up its layout space.
        setVisible(view, isShow, View.GONE)
    }

    /**
     * 带消抖的点击事件监听
     */
    @BindingAdapter(value = ["android:onClick", "interval"], requireAll = false)
    @JvmStatic
    fun bindClick(view: View, onClickListener: View.OnClickListener?) {
        view.setOnClickListener(
            onClickListener?.let {
                DebounceViewClickListener(it)
            }
        )
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean, invisible: Int) {
        view.visibility = when (visible) {
            true -> View.VISIBLE
            false -> invisible
        }
    }
}

/*
 * Watches an ad container from a zero-size child view: its own attach and detach follow the
 * container's window, and a pre-draw listener re-runs the visibility check before every frame.
 * Setting needCheckingShow arms the check, and checkShow then sends onShow once. Detach clears
 * that state and sends onDismiss, so a reattached container can be shown again.
 */
package ad.event

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * An invisible view added to an ad's container that watches the container: it reports the
 * attach/detach of the container's window, and once [needCheckingShow] is set, a show when at least
 * half of the container is on screen (once per attach).
 */
class DataLoaderManager(context: Context, private val container: ViewGroup) : View(context) {

    interface Callback {
        fun onShow()
        fun onAttachToWindow()
        fun onDetachedFromWindow()
        fun onDismiss()
    }

    private var callback: Callback? = null
    /**
     * True from the reported show until the next detach, which keeps onShow to once per attach.
     */
    private var shown = false

    var needCheckingShow: Boolean = false
        set(value) {
            field = value
            // Arming checks at once, so a container that is already visible is reported without
            // waiting for the next frame.
            if (value) checkShow()
        }

    /**
     * Returning true lets the frame draw; the listener only watches.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        checkShow()
        true
    }

    init {
        layoutParams = ViewGroup.LayoutParams(0, 0)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Reports the show once the container is attached, shown and at least half visible. */
    fun checkShow() {
        if (!needCheckingShow || shown || !isAttachedToWindow) return
        if (!container.isShown) return
        val rect = Rect()
        if (!container.getGlobalVisibleRect(rect)) return
        // Long arithmetic keeps large sizes from overflowing Int; a zero-size container never
        // counts as shown.
        val total = container.width.toLong() * container.height
        // Half or more must be visible: a 100x200 container with 100x100 on screen gives 20000
        // against 20000 and is shown, while 100x99 gives 19800 and is not.
        if (total <= 0 || rect.width().toLong() * rect.height() * 2 < total) return
        shown = true
        callback?.onShow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        callback?.onAttachToWindow()
        checkShow()
    }

    override fun onDetachedFromWindow() {
        // Removed here and added again on attach, so a reattach never registers the listener
        // twice.
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
        callback?.onDetachedFromWindow()
        if (shown) {
            shown = false
            callback?.onDismiss()
        }
    }
}

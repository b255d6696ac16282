/*
 * Shows loading, empty and error screens over an activity's or a fragment's content by swapping
 * one state view in and out of a host layout. showPageState first resolves a host view and a
 * context from builder.component. It then removes any view that carries the state view id and, for
 * every state except NORMAL, adds the layout for that state. Inflated views are cached per layout
 * resource in viewCache, so repeated calls reuse the same view instance. Builder supplies the
 * component and the retry listener, and fixes every other setting.
 */
package app.pagestate

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.welsalia.base.R
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import logging.AppLogger

class PageStateManager(private val builder: Builder) {

    /**
     * Keyed by layout resource id, so it holds at most one inflated view per layout; the size of
     * three matches the three state layouts.
     */
    private val viewCache = SparseArray<View>(3)

    /**
     * 根据PageState类型，创建对应的页面
     */
    fun showPageState(pageState: PageState) {
        var host: View? = null
        var container: Context?
        val component = builder.component
        // For an activity, the lookup tries containerId, then appContent, then the window's
        // content view, and stops at the first match.
        if (component is BaseActivity<*>) {
            host = component.findViewById(builder.containerId)
            if (host == null) {
                host = component.findViewById(R.id.appContent)
            }
            if (host == null) {
                host = component.findViewById(android.R.id.content)
            }
            container = component
        } else if (component is Fragment) {
            val view = component.view
            if (view != null) {
                // For a fragment, the search runs inside its root view and uses
                // appPageStateContainer directly, which is the same id that builder.containerId
                // holds.
                host = view.findViewById(R.id.appPageStateContainer)
                if (host == null) {
                    host = view.findViewById(R.id.appContent)
                }
                if (host == null) {
                    // As a last resort the fragment's root view itself becomes the host, but only
                    // if it is a ViewGroup.
                    host = if (view is ViewGroup) view else null
                }
                container = component.requireActivity()
            } else {
                host = null
                container = null
            }
        } else {
            // Any other component type gives no context, so nothing is shown.
            container = null
        }
        val result = if (container == null) {
            AppLogger.log("Content is null")
            null
        } else if (host is FrameLayout || host is ConstraintLayout || host is RelativeLayout) {
            host to container!! as Context
        } else {
            throw RuntimeException("${component.javaClass.name}, Host layout must be FrameLayout or ConstraintLayout or RelativeLayout")
        }
        if (result == null) {
            AppLogger.log("Can't find host")
            return
        }
        val (content, activity) = result as Pair<ViewGroup, Context>
        if (pageState.type == PageStateType.NORMAL) {
            content.removeView(content.findViewById(builder.stateViewId))
        } else {
            // Removing by stateViewId clears whichever state view is attached, so at most one
            // state view sits in the host at a time.
            content.removeView(content.findViewById(builder.stateViewId))
            // An unexpected non-normal type falls back to the empty layout.
            val layout = when (pageState.type) {
                PageStateType.LOADING -> builder.loadingLayout
                PageStateType.EMPTY -> builder.emptyLayout
                PageStateType.ERROR -> builder.errorLayout
                else -> builder.emptyLayout
            }
            val cacheView = viewCache.get(layout)
            val stateView = if (cacheView == null) {
                // The layout is inflated with attachToRoot false, so it gets the host's layout
                // params without being added twice. It is then given stateViewId so the next call
                // can find and remove it.
                LayoutInflater.from(activity).inflate(layout, content, false).apply {
                    this.id = builder.stateViewId
                    viewCache.put(layout, this)
                }
            } else {
                cacheView
            }
            // It is added as the last child, so it draws over the existing content.
            content.addView(stateView)
            val background = builder.background
            if (background != null) {
                stateView.setBackgroundResource(background.toInt())
            }
            val errorMessage: TextView? = stateView.findViewById(R.id.state_view_msg)
            // An explicit message wins over the throwable's message. With neither, the text stays
            // as inflated, or as set by an earlier call on the cached view.
            val message = pageState.message ?: pageState.throwable?.message
            if (message != null && errorMessage != null) {
                errorMessage.text = message
            }
            if (pageState.type == PageStateType.ERROR) {
                // Retry is wired only for the error state, and only when the layout contains a
                // state_view_bt_retry view.
                stateView.findViewById<View?>(R.id.state_view_bt_retry)?.apply {
                    setOnClickListener(builder.onRetryClickListener)
                }
            }
            // Setting any click listener makes the view clickable, which stops touches from
            // reaching the content underneath.
            if (builder.clickable) {
                // 拦截点击事件，不做任何处理
                stateView.setOnClickListener { }
            }
        }
    }

    /**
     * Only component and the retry listener vary; every other setting is a fixed val.
     */
    class Builder(
        val component: Any,
        val onRetryClickListener: View.OnClickListener
    ) {
        // 状态页的root的背景
        val background: Int? = null

        // 状态页是否拦截点击事件
        val clickable = true

        // 加载中布局
        @LayoutRes
        val loadingLayout = R.layout.base_layout_loading

        // 空布局
        @LayoutRes
        val emptyLayout = R.layout.base_layout_empty

        // 错误布局
        @LayoutRes
        val errorLayout = R.layout.base_layout_error

        // 内容容器的id，优先找这个
        @IdRes
        val containerId = R.id.appPageStateContainer

        // 状态页的id
        @IdRes
        val stateViewId = R.id.state_view
    }
}

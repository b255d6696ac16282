/*
 * Shows a web address in a screen built entirely in code. initView wires the back button, enables
 * JavaScript, observes the view model's title and address, and asks the view model to read the
 * arguments only when it holds no address yet. The static start and startOption put the title and
 * either a direct address or an option key under the EXTRA_ keys, which WebPageViewModel.load
 * looks up in the fragment's arguments. onDestroyView destroys the WebView before the view goes
 * away.
 */
package com.welsalia.common.module.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.ActivityNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The library's web page: a title bar with a back button over a WebView showing the address of
 * its arguments (see [start], [startOption]). Its view is built in code.
 */
class WebPageFragment : BaseVMFragment<WebPageFragment.WebPageBinding, WebPageViewModel>() {

    /**
     * Koin supplies this view model; by viewModel() keeps the same instance across configuration
     * changes, so a loaded address survives rotation.
     */
    private val webPageViewModel: WebPageViewModel by viewModel()

    override fun getViewModel(): WebPageViewModel = webPageViewModel

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): WebPageBinding =
        WebPageBinding.create(inflater.context)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.tvBack.setOnClickListener { closePage() }
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // outside browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        val vm = getViewModel()
        vm.oTitle.observe(viewLifecycleOwner) { binding.tvTitle.text = it ?: "" }
        // Null addresses are skipped, and an address the WebView already shows is not loaded
        // again.
        vm.oUrl.observe(viewLifecycleOwner) { url ->
            if (url != null && url != binding.webView.url) binding.webView.loadUrl(url)
        }
        // A retained view model that already holds an address, for example after rotation, is not
        // asked to read the arguments again, which would repeat the server request for an option
        // key.
        if (vm.oUrl.value == null) vm.load(arguments)
    }

    override fun onDestroyView() {
        // Each view gets its own WebView, so it is destroyed here with the view, before the base
        // class's own teardown.
        binding.webView.destroy()
        super.onDestroyView()
    }

    /** The page's views: a title bar (back, title) above the WebView. */
    class WebPageBinding(
        private val root: LinearLayout,
        val tvBack: TextView,
        val tvTitle: TextView,
        val webView: WebView
    ) : ViewBinding {
        override fun getRoot(): View = root

        companion object {
            fun create(context: Context): WebPageBinding {
                // Converts dp sizes to pixels: at density 2.0 the 48 dp bar is 96 px and the 16 dp
                // padding 32 px.
                val dp = context.resources.displayMetrics.density
                val root = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setBackgroundColor(Color.WHITE)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                val bar = FrameLayout(context)
                val back = TextView(context).apply {
                    text = "返回"
                    gravity = Gravity.CENTER
                    setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                val title = TextView(context).apply {
                    gravity = Gravity.CENTER
                    setTextColor(Color.BLACK)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                }
                // The title spans the whole bar and back is added after it, so back sits on top at
                // the left edge while the title stays centred across the full width.
                bar.addView(title, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                bar.addView(back, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
                root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * dp).toInt()))
                val webView = WebView(context)
                // Height 0 with weight 1 gives the WebView all the height left under the bar.
                root.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
                return WebPageBinding(root, back, title, webView)
            }
        }
    }

    companion object {
        const val EXTRA_TITLE = "web_title"
        const val EXTRA_URL = "web_url"
        const val EXTRA_URL_KEY = "web_url_key"

        /** Opens the page showing [url] (absolute, or relative to the API's base URL). */
        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            ActivityNavigator.create(context).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)
                .startFragment(WebPageFragment::class.java)
        }

        /** Opens the page showing the document address the server gives as text option [key]. */
        @JvmStatic
        fun startOption(context: Context, title: String, key: String) {
            ActivityNavigator.create(context).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL_KEY, key)
                .startFragment(WebPageFragment::class.java)
        }
    }
}

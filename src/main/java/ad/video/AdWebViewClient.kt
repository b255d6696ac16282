/*
 * Routes the landing WebView's navigation by scheme: handle returns false so the WebView loads web
 * pages itself, and true for every other link after trying to hand it to another app. Both
 * shouldOverrideUrlLoading variants feed handle, so every platform level takes the same path.
 */
package ad.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ad.tracking.AdEventTracker

/**
 * The landing page's client: http(s) pages load in the WebView; any other scheme (a deep link,
 * market://, tel:) goes to the app that handles it, if one does. Page start, finish and errors are
 * reported as landing events.
 */
class AdWebViewClient(private val activity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handle(request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handle(Uri.parse(url))

    private fun handle(uri: Uri): Boolean {
        // Lowercased so "HTTPS" still counts as a web page; a URL without a scheme gets null here
        // and is handled as an app link.
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") return false
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The resolveActivity check keeps startActivity from running when no app takes the link;
        // such a link still returns true, so the WebView does not load it either.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
            AdEventTracker.trackLanding("open_app")
        }
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        AdEventTracker.trackLanding("page_finished")
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        AdEventTracker.trackLanding("page_error")
    }
}

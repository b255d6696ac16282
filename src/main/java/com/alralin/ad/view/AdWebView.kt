/*
 * Turns JavaScript on in its constructor, so every page it loads can run scripts; JvmOverloads
 * gives the constructors that layout inflation calls.
 */
package com.alralin.ad.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The landing page's WebView, with JavaScript on (landing pages need it). */
class AdWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
    }
}

/*
 * Shows an ad landing page. onCreate loads the "url" extra into an AdWebView and sends downloads
 * started by the page to the downloader from DownloaderHolder, tagged with the "adId" extra. Back
 * presses first step through the WebView's history and close the activity only when no earlier
 * page is left.
 */
package com.alralin.ad.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import ad.video.AdWebViewClient
import com.alralin.ad.view.AdWebView
import com.alralin.target.ad.R
import com.ss.android.a.a.b.c.a_2
import ad.download.DownloaderHolder
import ad.tracking.AdEventTracker
import org.json.JSONObject

/**
 * WebView Activity
 * 用于展示广告落地页，支持广告下载功能
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var webView: AdWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        AdEventTracker.trackLanding("activity_created")

        // 获取广告ID用于下载跟踪
        val adId = intent.getLongExtra("adId", 0L)

        // 返回按钮
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        // Routed through onBackPressed, so the on-screen back button also steps through page
        // history first.
        ivBack.setOnClickListener {
            onBackPressed()
        }

        webView = findViewById(R.id.webView)
        webView.settings.apply {
            domStorageEnabled = true
            // Lets page script open new windows without a user gesture.
            javaScriptCanOpenWindowsAutomatically = true
        }

        webView.webViewClient = AdWebViewClient(this)
        webView.webChromeClient = WebChromeClient()

        // 设置下载监听器
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val downloader = DownloaderHolder.getDownloader()
            // Each download carries the page's url together with adId. If the intent has no "adId"
            // extra, adId is 0.
            downloader.c().a(
                this,
                userAgent,
                false,
                a_2()
                    .e(url)
                    .c(adId)
                    .b(JSONObject().toString())
                    .a(),
                null,
                0
            )
        }

        // Without a "url" extra nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let {
            webView.loadUrl(it)
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}

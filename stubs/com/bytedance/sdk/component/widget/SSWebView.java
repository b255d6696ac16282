// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.sdk.component.widget;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.sdk.component.webview.WebViewHost;

/** The SDK's WebView, which WebViewPool keeps for reuse. */
public class SSWebView extends WebView implements WebViewHost {

    public SSWebView(Context context) {
        super(context);
    }

    /** Makes the view ready for another ad: stops loading, blanks the page, drops its history. */
    public void resetWebView() {
        stopLoading();
        loadUrl("about:blank");
        clearHistory();
    }
}

// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.sdk.component.adexpress.webview;

import android.webkit.JavascriptInterface;

/** The object a pooled web view exposes to script; hands each message to the bound callback. */
public final class JsBridge {
    private volatile JsCallback callback;

    public JsBridge(JsCallback callback) {
        this.callback = callback;
    }

    /** Binds another callback; null unbinds, and messages are then dropped. */
    public void setCallback(JsCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        JsCallback c = callback;
        if (c != null) {
            c.onMessage(message);
        }
    }
}

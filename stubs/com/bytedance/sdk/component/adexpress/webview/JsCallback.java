// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.sdk.component.adexpress.webview;

/** Gets the messages a page's script posts through JsBridge. */
public interface JsCallback {
    void onMessage(String message);
}

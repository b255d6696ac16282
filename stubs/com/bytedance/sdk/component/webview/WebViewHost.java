// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.sdk.component.webview;

/** Something that hosts a page and lets script objects be added to and taken from it. */
public interface WebViewHost {
    void addJavascriptInterface(Object object, String name);

    void removeJavascriptInterface(String name);
}

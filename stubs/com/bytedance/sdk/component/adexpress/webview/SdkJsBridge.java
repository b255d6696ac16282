// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.sdk.component.adexpress.webview;

import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.jsbridge.JsInterfaceSpec;

/** The object a page's script calls SDK methods on; answers through the current JsInterfaceSpec. */
public final class SdkJsBridge {
    private volatile JsInterfaceSpec spec;

    public SdkJsBridge(JsInterfaceSpec spec) {
        this.spec = spec;
    }

    /** Sets the spec calls go to; null makes every call answer null. */
    public void setJsInterfaceSpec(JsInterfaceSpec spec) {
        this.spec = spec;
    }

    @JavascriptInterface
    public String invokeMethod(String method, String params) {
        JsInterfaceSpec s = spec;
        return s == null ? null : s.invokeMethod(method, params);
    }
}

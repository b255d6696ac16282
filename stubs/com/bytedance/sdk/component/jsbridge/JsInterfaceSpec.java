// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.sdk.component.jsbridge;

/** What a page's script may call on the SDK: a method by name with JSON parameters. */
public interface JsInterfaceSpec {
    /** Runs {@code method} with {@code params} (JSON) and answers JSON, or null. */
    String invokeMethod(String method, String params);
}

// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.component.sdk.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The method runs on the main thread. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface UiThread {
}

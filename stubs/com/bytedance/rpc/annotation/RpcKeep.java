// Stand-in for the RPC framework's keep marker (com.bytedance.rpc, not served by any registry):
// it only tells a shrinker to keep the annotated wire model.
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface RpcKeep {
}

/*
 * Runtime method annotation with an enabled flag that defaults to true, so a bare use reads as
 * enabled.
 */
package app.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
/**
 * 接口开关
 */
public @interface RpcEnabled {

    boolean enabled() default true;

}

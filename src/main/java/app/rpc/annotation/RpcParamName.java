/*
 * Runtime parameter annotation whose name has no default, so each annotated parameter must state
 * its name explicitly.
 */
package app.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
/**
 * 参数 标签
 */
public @interface RpcParamName {

    String name();

}

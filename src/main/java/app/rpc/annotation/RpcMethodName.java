/*
 * Runtime method annotation carrying a name string that is empty unless given; unlike its
 * neighbours it is not marked Documented.
 */
package app.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
/**
 * 资源路由
 */
public @interface RpcMethodName {

    String name() default "";

}

/*
 * Runtime method annotation holding a list of string tags, empty by default and readable by
 * reflection while the app runs.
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
 * 方法 标签
 */
public @interface MethodTags {

    String[] tags() default {};

}

/*
 * Deprecated runtime annotation for types that carries a path and a title, both empty strings when
 * not given.
 */
package app.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface PageRoute {
    public abstract String path() default "";

    public abstract String title() default "";
}

/*
 * Runtime marker annotation for types with no members, so its presence alone, checked by
 * reflection, is all it carries.
 */
package app.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
/**
 * 业务服务
 */
public @interface RpcService {

}

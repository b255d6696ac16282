/*
 * Runtime field annotation that must be given a serializer of type e, as the member has no default
 * value.
 */
package app.rpc.annotation;

import com.bytedance.rpc.serialize.e;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
/**
 * 字段的序列化
 */
public @interface RpcFieldType {

    //指定的序列化方式
    e serializer();

}

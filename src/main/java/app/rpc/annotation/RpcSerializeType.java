/*
 * Runtime method annotation choosing a SerializeType, which falls back to JSON when none is given
 * and is readable by reflection at run time.
 */
package app.rpc.annotation;

import com.bytedance.rpc.serialize.SerializeType;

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
public @interface RpcSerializeType {

    //指定的序列化方式
    SerializeType serializeType() default SerializeType.JSON;

}

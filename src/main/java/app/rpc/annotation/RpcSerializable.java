/*
 * Runtime annotation for both types and fields that requires a serializer of type e, since the
 * member has no default value.
 */
package app.rpc.annotation;

import com.bytedance.rpc.serialize.e;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD, ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
/**
 * 基类 字段及子类的序列化
 */
public @interface RpcSerializable {

    //指定的序列化方式
    e serializer();

}

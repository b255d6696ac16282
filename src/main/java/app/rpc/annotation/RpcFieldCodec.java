/*
 * Runtime field annotation naming a serializer of type e; the member has no default, so every use
 * must supply one.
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
 * 指定字段的序列化方式
 */
public @interface RpcFieldCodec {

    //指定的序列化方式
    e serializer();

}

// Stand-in for the APM SDK's reflection exception (com.bytedance.apm.common.utility.reflect.ReflectException),
// which can't be had here: the constructors app.reflect2.Reflector calls.
package com.bytedance.apm.common.utility.reflect;

public class ReflectException extends RuntimeException {

    public ReflectException(String message) {
        super(message);
    }

    public ReflectException(Throwable cause) {
        super(cause);
    }
}

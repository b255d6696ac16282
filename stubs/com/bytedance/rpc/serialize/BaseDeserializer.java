// Stand-in for the RPC framework's reply-deserializer base (com.bytedance.rpc.serialize, not served
// by any registry): made with the reply and the declared type; deserialize reads the reply into it.
package com.bytedance.rpc.serialize;

import com.bytedance.sdk.pai.proguard.http.HttpResponse;

import java.lang.reflect.Type;

public abstract class BaseDeserializer {
    protected final HttpResponse response;
    protected final Type type;

    protected BaseDeserializer(HttpResponse response, Type type) {
        this.response = response;
        this.type = type;
    }

    public abstract Object deserialize(HttpResponse response, Type type) throws Exception;
}

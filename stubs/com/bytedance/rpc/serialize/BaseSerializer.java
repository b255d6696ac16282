// Stand-in for the RPC framework's body-serializer base (com.bytedance.rpc.serialize, not served by
// any registry): made with the model and its encoding; serialize turns a model into body bytes for
// a content type.
package com.bytedance.rpc.serialize;

public abstract class BaseSerializer {
    protected final Object object;
    protected final SerializeType type;

    protected BaseSerializer(Object object, SerializeType type) {
        this.object = object;
        this.type = type;
    }

    public abstract byte[] serialize(Object object, String contentType) throws Exception;
}

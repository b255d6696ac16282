// Stand-in for the RPC framework's body encoding choice (com.bytedance.rpc, not served by any
// registry). RpcServiceFactory reads it from @RpcSerializeType.
package com.bytedance.rpc.serialize;

public enum SerializeType {
    /** application/x-www-form-urlencoded, one field per top-level model field */
    FORM,
    /** application/json, the model as one JSON object */
    JSON
}

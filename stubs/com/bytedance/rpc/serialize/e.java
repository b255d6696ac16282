// Stand-in for the RPC framework's serializer choice (com.bytedance.rpc.serialize.e, R8-renamed,
// not served by any registry). The wire models keep a class reference to it and the
// app.rpc.annotation field annotations name it as their member type.
package com.bytedance.rpc.serialize;

public enum e {
    /** the framework's default serializer for the field */
    DEFAULT
}

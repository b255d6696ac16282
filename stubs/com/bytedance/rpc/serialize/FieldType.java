// Stand-in for the RPC framework's field-type marker FieldType (com.bytedance.rpc.serialize, not served
// by any registry). The wire models only keep a class reference to it.
package com.bytedance.rpc.serialize;

public final class FieldType {
    private FieldType() {
    }
}

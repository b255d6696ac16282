// Stand-in for the RPC framework's field-type marker (com.bytedance.rpc, not served by any
// registry). The wire models only keep a reference to this class.
package com.bytedance.rpc.serialize;

public final class FieldTypeRef {
    private FieldTypeRef() {
    }
}

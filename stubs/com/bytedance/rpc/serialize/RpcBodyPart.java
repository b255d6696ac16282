// Stand-in for the RPC framework's request body part (com.bytedance.rpc.serialize, not served by
// any registry): a content type and the encoded bytes.
package com.bytedance.rpc.serialize;

public class RpcBodyPart {
    public final String contentType;
    public final byte[] content;

    public RpcBodyPart(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }
}

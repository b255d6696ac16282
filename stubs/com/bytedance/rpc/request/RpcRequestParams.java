// Stand-in for the RPC framework's request parameters (com.bytedance.rpc.request, not served by any
// registry): the headers, the (already URL-encoded) query parameters and the body parts of one call.
package com.bytedance.rpc.request;

import com.bytedance.rpc.serialize.RpcBodyPart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class RpcRequestParams {
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> queryParams = new LinkedHashMap<>();
    public final ArrayList<RpcBodyPart> bodyParts = new ArrayList<>();
}

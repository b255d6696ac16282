// Stand-in for the RPC framework's per-call request editor (com.bytedance.rpc, not served by any
// registry): interceptors set the base URL and add body fields before the call is sent.
package com.bytedance.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class RpcRequestModifier {
    private String baseUrl;
    private final Map<String, String> fields = new LinkedHashMap<>();

    public RpcRequestModifier(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void addField(String name, String value) {
        fields.put(name, value);
    }

    public Map<String, String> getFields() {
        return fields;
    }
}

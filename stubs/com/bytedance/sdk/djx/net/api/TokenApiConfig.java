// Stand-in for the DJX SDK's token-API config (com.bytedance.sdk.djx.net.api, an outside SDK which
// can't be had here): the fields the PAI SDK fills and reads.
package com.bytedance.sdk.djx.net.api;

import java.util.Map;

import okhttp3.Request;

public class TokenApiConfig {
    public String sdkName;
    public String hostWithPath;
    public String devInfoAppid;
    public String siteId;
    /** a POST request builder carrying the SDK's common headers */
    public Request.Builder postBuilder;
    public String localDid;
    public String did;
    public Map<String, String> netClientCommonParams;
    public String oldPartner;
    public String oldUUID;
    public String contentUUID;
    public String bindDidSpName;
}

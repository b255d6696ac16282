/*
 * Configuration payload: a string-to-string app config map, an init block, an episode list, a
 * short-play id and a teen-alert flag.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiConfigData implements Serializable {
    private static final long serialVersionUID = 0;
    @SerializedName("app_config")
    public Map<String, String> appConfig;
    private static Class fieldTypeClassRef;
    public AdConfigInit init;
    public List<Episode> list;
    /**
     * The primitive long and boolean fields read as 0 and false when their key is absent, so a
     * missing key can't be told apart from those values.
     */
    @SerializedName("shortplay_id")
    public long shortPlayId;
    @SerializedName("show_teen_alert")
    public boolean showTeenAlert;

    static {
        AiConfigData.fieldTypeClassRef = FieldTypeHolder.class;
    }
}

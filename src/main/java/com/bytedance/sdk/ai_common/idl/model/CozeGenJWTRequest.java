/*
 * Asks for a JWT for a coze_id with an expire_time; bot_id, siteid, uuid with its type,
 * origin_type and dev_log_aid are all optional.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeGenJWTRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("bot_id")
    @Nullable
    public String botId;
    @SerializedName("coze_id")
    public String cozeId;
    @SerializedName("dev_log_aid")
    @Nullable
    public String devLogAid;
    /**
     * Primitive long, so an expire_time left unset is sent as 0.
     */
    @SerializedName("expire_time")
    public long expireTime;
    @SerializedName("origin_type")
    @Nullable
    public String originType;
    @Nullable
    public String siteid;
    @Nullable
    public String uuid;
    @SerializedName("uuid_type")
    @Nullable
    public String uuidType;
}

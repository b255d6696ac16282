/*
 * Request naming a bot by bot_id together with a numeric uid.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiGetBotOnlineInfoRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @SerializedName("bot_id")
    public String botId;
    private static final long serialVersionUID = 0;
    /**
     * uid has no alias, so its key is the field name; as a primitive, it defaults to 0.
     */
    public long uid;

    static {
        ApiGetBotOnlineInfoRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}

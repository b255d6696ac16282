/*
 * Asks to set a favorite state for one bot, sending its bot_id and a numeric state.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiFavoriteRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("bot_id")
    public String botId;
    /**
     * A primitive long, so a state left unset is sent as 0.
     */
    public long state;
}

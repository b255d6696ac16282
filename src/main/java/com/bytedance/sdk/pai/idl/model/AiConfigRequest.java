/*
 * Query parameters for the config call; every field is an optional, nullable String.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiConfigRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @Nullable
    public String channel;
    /**
     * Flags such as need_detail are typed as String, not boolean, so callers supply them as text.
     * A null flag is left out by Gson's default writer.
     */
    @SerializedName("need_detail")
    @Nullable
    public String needDetail;
    @SerializedName("need_shortplay_id")
    @Nullable
    public String needShortplayId;
    @SerializedName("ocean_path_id")
    @Nullable
    public String oceanPathId;
    private static final long serialVersionUID = 0;

    static {
        AiConfigRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}

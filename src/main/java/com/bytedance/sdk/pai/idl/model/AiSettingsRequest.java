/*
 * Gson's @SerializedName sends settingsVersion under the key settings_version, while extra keeps
 * its field name as its key. Both are strings that start null.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks the app settings (user/settings); the reply data is the settings JSON.
 */
@RpcKeep
public class AiSettingsRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    @SerializedName("settings_version")
    public String settingsVersion;
    public String extra;
}

/*
 * Describes one bot as listed in AiFavoriteListData: its id, mode, name, description and icon, its
 * model, prompt, onboarding, knowledge and plugin settings, and its state, version and time
 * stamps.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class BotOnlineInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("bot_id")
    public String botId;
    @SerializedName("bot_mode")
    public int botMode;
    /**
     * Read as a 32-bit int, so create_time values past 2147483647 don't fit; update_time below has
     * the same limit.
     */
    @SerializedName("create_time")
    public int createTime;
    public String description;
    @SerializedName("icon_url")
    public String iconUrl;
    public Knowledge knowledge;
    @SerializedName("model_info")
    public ModelInfo modelInfo;
    public String name;
    @SerializedName("onboarding_info")
    public OnboardingInfo onboardingInfo;
    @SerializedName("plugin_info_list")
    public List<PluginInfo> pluginInfoList;
    @SerializedName("prompt_info")
    public PromptInfo promptInfo;
    public long state;
    @SerializedName("update_time")
    public int updateTime;
    public String version;
}

/*
 * Describes one published bot: its id, version, mode, name, description, icon link, create and
 * update times and a long state. It also nests the bot's ModelInfo, PromptInfo and OnboardingInfo
 * objects, its list of PluginInfo entries and its Knowledge object. bot_mode and both time fields
 * are Java int, so a JSON number outside the int range makes Gson's parse fail. A missing number
 * stays 0.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class BotOnlineInfo implements Serializable {

    /**
     * Java serialization checks this value, so changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * botID
     */
    @SerializedName("bot_id")
    public String botId;

    /**
     * 版本
     */
    public String version;

    /**
     * botMode
     */
    @SerializedName("bot_mode")
    public int botMode;

    /**
     * name
     */
    public String name;

    /**
     * description
     */
    public String description;

    /**
     * update_time
     */
    @SerializedName("update_time")
    public int updateTime;

    /**
     * icon_url
     */
    @SerializedName("icon_url")
    public String iconUrl;

    /**
     * create_time
     */
    @SerializedName("create_time")
    public int createTime;

    /**
     * model_info
     */
    @SerializedName("model_info")
    public ModelInfo modelInfo;

    /**
     * prompt_info
     */
    @SerializedName("prompt_info")
    public PromptInfo promptInfo;

    /**
     * onboarding_info
     */
    @SerializedName("onboarding_info")
    public OnboardingInfo onboardingInfo;

    /**
     * plugin_info_list
     */
    @SerializedName("plugin_info_list")
    public List<PluginInfo> pluginInfoList;

    /**
     * knowledge
     */
    public Knowledge knowledge;

    /**
     * state
     */
    public long state;

}

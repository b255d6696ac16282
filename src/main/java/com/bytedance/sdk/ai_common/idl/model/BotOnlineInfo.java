package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.List;

import serialization.FieldAlias;

/**
 * Bot details as listed in favorites; snake_case aliases map each field to its wire key.
 */
@RpcKeep
public class BotOnlineInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @FieldAlias("bot_id")
    public String botId;
    @FieldAlias("bot_mode")
    public int botMode;
    /**
     * The times are int, not long, so a wire value past the int range cannot be held here.
     */
    @FieldAlias("create_time")
    public int createTime;
    public String description;
    @FieldAlias("icon_url")
    public String iconUrl;
    public Knowledge knowledge;
    @FieldAlias("model_info")
    public ModelInfo modelInfo;
    public String name;
    @FieldAlias("onboarding_info")
    public OnboardingInfo onboardingInfo;
    @FieldAlias("plugin_info_list")
    public List<PluginInfo> pluginInfoList;
    @FieldAlias("prompt_info")
    public PromptInfo promptInfo;
    /**
     * state is a long here, the same type as the state field in AiFavoriteRequest.
     */
    public long state;
    @FieldAlias("update_time")
    public int updateTime;
    public String version;
}

package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * Ad material metadata; every field but creativeType is nullable.
 */
@RpcKeep
public class MaterialMeta implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @c(value = "creative_type")
    public CreativeType creativeType;

    @Nullable
    public String source;

    @Nullable
    public String title;

    @Nullable
    public String description;

    @Nullable
    public String icon;

    @Nullable
    public Video video;

    @Nullable
    public String channel;

    @Nullable
    @c(value = "channel_id")
    public String channelId;

    @Nullable
    @c(value = "channel_audit_id")
    public String channelAuditId;

    @Nullable
    @c(value = "tracking_url")
    public String trackingUrl;

    @Nullable
    @c(value = "button_text")
    public String buttonText;

    /**
     * Boxed Integer so an absent size stays null rather than 0.
     */
    @Nullable
    @c(value = "product_size")
    public Integer productSize;

    @Nullable
    @c(value = "product_md5")
    public String productMd5;

    @Nullable
    @c(value = "package_name")
    public String packageName;

    @Nullable
    @c(value = "app_name")
    public String appName;

    @Nullable
    @c(value = "download_url")
    public String downloadUrl;

    @Nullable
    @c(value = "deeplink_url")
    public String deeplinkUrl;

    /**
     * Boxed enum; an unknown or absent value leaves it null.
     */
    @Nullable
    @c(value = "interaction_type")
    public InteractionType interactionType;

    /**
     * Uses the CreativeType enum type, the same as creativeType.
     */
    @c(value = "easy_playable")
    @Nullable
    public CreativeType easyPlayable;

    @Nullable
    public String ext;

    @Nullable
    @c(value = "app_info")
    public AppInfo appInfo;

    @c(value = "image_mode")
    @Nullable
    public ImageMode imageMode;

    @Nullable
    public Image image;

    @Nullable
    @c(value = "image_list")
    public java.util.List<Image> imageList;

    @Nullable
    @c(value = "phone_num")
    public String phoneNum;

    @Nullable
    @c(value = "first_industry_id")
    public Long firstIndustryId;

    @Nullable
    @c(value = "second_industry_id")
    public Long secondIndustryId;

    @Nullable
    @c(value = "creative_id")
    public Long creativeId;

    @Nullable
    @c(value = "market_url")
    public String marketUrl;

    @Nullable
    @c(value = "is_support_market_url")
    public Boolean isSupportMarketUrl;

    @Nullable
    @c(value = "is_support_app_info")
    public Boolean isSupportAppInfo;

    @Nullable
    @c(value = "ulink_url")
    public String ulinkUrl;

    /**
     * The tracking URL lists may be null; check before iterating.
     */
    @Nullable
    @c(value = "win_notice_url")
    public java.util.List<String> winNoticeUrl;

    @Nullable
    @c(value = "click_url")
    public java.util.List<String> clickUrl;

    @Nullable
    @c(value = "show_url")
    public java.util.List<String> showUrl;

    /**
     * A single string, unlike the list-typed URL fields near it.
     */
    @Nullable
    @c(value = "play_trackers")
    public String playTrackers;

    @Nullable
    @c(value = "tracking_event")
    public java.util.List<TrackingEvent> trackingEvent;

    @Nullable
    @c(value = "target_url")
    public String targetUrl;

    @Nullable
    @c(value = "ad_extra_content")
    public String adExtraContent;
}

/*
 * Gson-mapped description of one ad creative: text, icon, media, app download details, links and
 * tracking URL lists. Enum fields such as interactionType and imageMode decode from the digit
 * strings set by each constant's @SerializedName, and a code that no constant carries decodes to
 * null. Every field except creativeType is marked @Nullable, so readers should null-check before
 * use.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class MaterialMeta implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName(value = "creative_type")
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
    @SerializedName(value = "channel_id")
    public String channelId;

    @Nullable
    @SerializedName(value = "channel_audit_id")
    public String channelAuditId;

    @Nullable
    @SerializedName(value = "tracking_url")
    public String trackingUrl;

    @Nullable
    @SerializedName(value = "button_text")
    public String buttonText;

    /**
     * Boxed Integer, so a product size above 2147483647 cannot be held here.
     */
    @Nullable
    @SerializedName(value = "product_size")
    public Integer productSize;

    @Nullable
    @SerializedName(value = "product_md5")
    public String productMd5;

    @Nullable
    @SerializedName(value = "package_name")
    public String packageName;

    @Nullable
    @SerializedName(value = "app_name")
    public String appName;

    @Nullable
    @SerializedName(value = "download_url")
    public String downloadUrl;

    @Nullable
    @SerializedName(value = "deeplink_url")
    public String deeplinkUrl;

    @Nullable
    @SerializedName(value = "interaction_type")
    public InteractionType interactionType;

    /**
     * easyPlayable reuses the CreativeType type under its own key, so it is read and written
     * independently of creativeType.
     */
    @SerializedName(value = "easy_playable")
    @Nullable
    public CreativeType easyPlayable;

    @Nullable
    public String ext;

    @Nullable
    @SerializedName(value = "app_info")
    public AppInfo appInfo;

    /**
     * Decoded through ImageMode's string codes; a JSON value of 15 gives VERTICAL_VIDEO and 7
     * gives null.
     */
    @SerializedName(value = "image_mode")
    @Nullable
    public ImageMode imageMode;

    /**
     * A single image and a list of images sit side by side; nothing in this class ties which one
     * is filled to imageMode.
     */
    @Nullable
    public Image image;

    @Nullable
    @SerializedName(value = "image_list")
    public java.util.List<Image> imageList;

    @Nullable
    @SerializedName(value = "phone_num")
    public String phoneNum;

    /**
     * Boxed Long ids, so an absent id stays null rather than 0.
     */
    @Nullable
    @SerializedName(value = "first_industry_id")
    public Long firstIndustryId;

    @Nullable
    @SerializedName(value = "second_industry_id")
    public Long secondIndustryId;

    @Nullable
    @SerializedName(value = "creative_id")
    public Long creativeId;

    @Nullable
    @SerializedName(value = "market_url")
    public String marketUrl;

    @Nullable
    @SerializedName(value = "is_support_market_url")
    public Boolean isSupportMarketUrl;

    @Nullable
    @SerializedName(value = "is_support_app_info")
    public Boolean isSupportAppInfo;

    @Nullable
    @SerializedName(value = "ulink_url")
    public String ulinkUrl;

    /**
     * winNoticeUrl, clickUrl and showUrl are lists of URLs, while trackingUrl and playTrackers are
     * single strings.
     */
    @Nullable
    @SerializedName(value = "win_notice_url")
    public java.util.List<String> winNoticeUrl;

    @Nullable
    @SerializedName(value = "click_url")
    public java.util.List<String> clickUrl;

    @Nullable
    @SerializedName(value = "show_url")
    public java.util.List<String> showUrl;

    @Nullable
    @SerializedName(value = "play_trackers")
    public String playTrackers;

    @Nullable
    @SerializedName(value = "tracking_event")
    public java.util.List<TrackingEvent> trackingEvent;

    @Nullable
    @SerializedName(value = "target_url")
    public String targetUrl;

    @Nullable
    @SerializedName(value = "ad_extra_content")
    public String adExtraContent;
}

/*
 * Describes one ad slot: its id, ad type, position, accepted sizes and interaction types, video
 * duration bounds, minimum CPM, ad count and link support flags. Fields marked @Nullable are
 * boxed, so an unset value stays null instead of 0 or false. The primitive flags, adtype and pos
 * always carry a value, which is 0 or false by default.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Adslot implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("video_max_duration")
    @Nullable
    public Integer videoMaxDuration;

    @SerializedName("accepted_size")
    public List<AcceptedSize> acceptedSize;

    @SerializedName("minimum_cpm")
    @Nullable
    public Integer minimumCpm;

    @SerializedName("accepted_interaction_type")
    @Nullable
    public List<Long> acceptedInteractionType;

    @SerializedName("is_support_tlink")
    public boolean isSupportTlink;

    @SerializedName("easy_play_type")
    @Nullable
    public Integer easyPlayType;

    @SerializedName("is_support_ulink")
    public boolean isSupportUlink;

    @SerializedName("is_filter_unlisted_package")
    public boolean isFilterUnlistedPackage;

    /**
     * Declared as long, while Adtype codes are ints, so using Adtype.findByValue with it needs an
     * explicit cast.
     */
    public long adtype;

    public long pos;

    @SerializedName("parent_ad_type")
    @Nullable
    public Integer parentAdType;

    @SerializedName("video_min_duration")
    @Nullable
    public Integer videoMinDuration;

    public String id;

    @SerializedName("support_package")
    @Nullable
    public String supportPackage;

    @SerializedName("is_support_dpl")
    @Nullable
    public Boolean isSupportDpl;

    @SerializedName("is_support_deeplink")
    @Nullable
    public Boolean isSupportDeeplink;

    @SerializedName("ad_count")
    @Nullable
    public Integer adCount;
}

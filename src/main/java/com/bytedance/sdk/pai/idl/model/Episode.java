/*
 * Gson-mapped record of one episode of a short play: ids, text, media links, lock settings,
 * engagement counts and states, ranking data, and nested play lists and cover images. Every key is
 * PascalCase and set through @SerializedName, so renaming a Java field leaves the JSON unchanged.
 * Most numbers are primitives that read as 0 or false when absent; only four fields, two Long ids,
 * isPotential and levelLabel, are boxed and @Nullable, so only they can signal absence.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Episode implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    /**
     * Ids here are primitive longs, so a missing id reads as 0 rather than null.
     */
    @SerializedName(value ="ShortplayId")
    public long shortplayId;

    @SerializedName(value ="EpisodeId")
    public long episodeId;

    @SerializedName(value ="Title")
    public String title;

    @SerializedName(value ="CoverImage")
    public String coverImage;

    @SerializedName(value ="Desc")
    public String desc;

    @SerializedName(value ="Index")
    public long index;

    @SerializedName(value ="Duration")
    public long duration;

    @SerializedName(value ="PlayUrl")
    public String playUrl;

    /**
     * lockIndex through lockM are stored as independent raw values; this class neither relates
     * them to each other nor checks their ranges.
     */
    @SerializedName(value ="LockIndex")
    public long lockIndex;

    @SerializedName(value ="LockAd")
    public long lockAd;

    @SerializedName(value ="LockType")
    public String lockType;

    @SerializedName(value ="LockFree")
    public long lockFree;

    @SerializedName(value ="LockN")
    public long lockN;

    @SerializedName(value ="LockM")
    public long lockM;

    @SerializedName(value ="VideoModel")
    public String videoModel;

    @SerializedName(value ="Vid")
    public String vid;

    @SerializedName(value ="Status")
    public long status;

    @SerializedName(value ="PlayCount")
    public long playCount;

    /**
     * Boxed Long keeps an omitted id as null, distinct from a real id of 0.
     */
    @SerializedName(value ="DouyinSeriesId")
    @Nullable
    public Long douyinSeriesId;

    @SerializedName(value ="DouyinEpisodeId")
    @Nullable
    public Long douyinEpisodeId;

    @SerializedName(value ="CreateTime")
    public long createTime;

    @SerializedName(value ="LikeCount")
    public long likeCount;

    @SerializedName(value ="FavoriteCount")
    public long favoriteCount;

    @SerializedName(value ="LikeState")
    public long likeState;

    @SerializedName(value ="LikeTime")
    public long likeTime;

    @SerializedName(value ="FavoriteState")
    public long favoriteState;

    @SerializedName(value ="FavoriteTime")
    public long favoriteTime;

    @SerializedName(value ="PlayListTitle")
    public String playListTitle;

    @SerializedName(value ="PlayListTag")
    public String playListTag;

    /**
     * These ids are Strings, unlike the long ids above, so they keep leading zeros or non-digit
     * characters exactly as sent.
     */
    @SerializedName(value ="TtEpisodeId")
    public String ttEpisodeId;

    @SerializedName(value ="TtAlbumId")
    public String ttAlbumId;

    @SerializedName(value ="ICPNumber")
    public String iCPNumber;

    @SerializedName(value ="RankId")
    public long rankId;

    @SerializedName(value ="TopTag")
    public String topTag;

    @SerializedName(value ="NextRecommendShortplayId")
    public long nextRecommendShortplayId;

    /**
     * Primitive boolean, so an absent DrawAd key reads as false.
     */
    @SerializedName(value ="DrawAd")
    public boolean drawAd;

    @SerializedName(value ="ShowStyle")
    public long showStyle;

    @SerializedName(value ="Total")
    public long total;

    @SerializedName(value ="CellType")
    public long cellType;

    @SerializedName(value ="SourceNovelName")
    public String sourceNovelName;

    @SerializedName(value ="DouyinResourceId")
    public String douyinResourceId;

    @SerializedName(value ="DouyinSeqId")
    public long douyinSeqId;

    @SerializedName(value ="AdIndex")
    public long adIndex;

    /**
     * Nested list of Shortplay items; it is null, not empty, when the key is absent.
     */
    @SerializedName(value ="PlayList")
    public java.util.List<Shortplay> playList;

    @SerializedName(value ="CategoryId")
    public long categoryId;

    @SerializedName(value ="CategoryName")
    public String categoryName;

    @SerializedName(value ="Width")
    public long width;

    @SerializedName(value ="Height")
    public long height;

    @SerializedName(value ="SubType")
    public long subType;

    /**
     * Both lists hold CoverImageV2 entries but are filled from separate keys, PosterImageV2s and
     * CoverImageV2s.
     */
    @SerializedName(value ="PosterImageV2s")
    public java.util.List<CoverImageV2> posterImageV2s;

    @SerializedName(value ="CoverImageV2s")
    public java.util.List<CoverImageV2> coverImageV2s;

    @SerializedName(value ="IsPotential")
    @Nullable
    public Boolean isPotential;

    @SerializedName(value ="SourceNovelAuthor")
    public String sourceNovelAuthor;

    @SerializedName(value ="ProviderId")
    public long providerId;

    /**
     * Boxed Long, so null means the label was not sent, while 0 is a value the server set.
     */
    @SerializedName(value ="LevelLabel")
    @Nullable
    public Long levelLabel;
}

package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * Episode model whose wire keys are PascalCase, unlike the snake_case keys in other models here.
 */
@RpcKeep
public class Episode implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @c(value ="ShortplayId")
    public long shortplayId;

    @c(value ="EpisodeId")
    public long episodeId;

    @c(value ="Title")
    public String title;

    @c(value ="CoverImage")
    public String coverImage;

    @c(value ="Desc")
    public String desc;

    @c(value ="Index")
    public long index;

    @c(value ="Duration")
    public long duration;

    @c(value ="PlayUrl")
    public String playUrl;

    @c(value ="LockIndex")
    public long lockIndex;

    @c(value ="LockAd")
    public long lockAd;

    @c(value ="LockType")
    public String lockType;

    @c(value ="LockFree")
    public long lockFree;

    @c(value ="LockN")
    public long lockN;

    @c(value ="LockM")
    public long lockM;

    @c(value ="VideoModel")
    public String videoModel;

    @c(value ="Vid")
    public String vid;

    @c(value ="Status")
    public long status;

    @c(value ="PlayCount")
    public long playCount;

    /**
     * Boxed Long so a missing ID stays null rather than reading as 0.
     */
    @c(value ="DouyinSeriesId")
    @Nullable
    public Long douyinSeriesId;

    @c(value ="DouyinEpisodeId")
    @Nullable
    public Long douyinEpisodeId;

    @c(value ="CreateTime")
    public long createTime;

    @c(value ="LikeCount")
    public long likeCount;

    @c(value ="FavoriteCount")
    public long favoriteCount;

    @c(value ="LikeState")
    public long likeState;

    @c(value ="LikeTime")
    public long likeTime;

    @c(value ="FavoriteState")
    public long favoriteState;

    @c(value ="FavoriteTime")
    public long favoriteTime;

    @c(value ="PlayListTitle")
    public String playListTitle;

    @c(value ="PlayListTag")
    public String playListTag;

    @c(value ="TtEpisodeId")
    public String ttEpisodeId;

    @c(value ="TtAlbumId")
    public String ttAlbumId;

    @c(value ="ICPNumber")
    public String iCPNumber;

    @c(value ="RankId")
    public long rankId;

    @c(value ="TopTag")
    public String topTag;

    @c(value ="NextRecommendShortplayId")
    public long nextRecommendShortplayId;

    @c(value ="DrawAd")
    public boolean drawAd;

    @c(value ="ShowStyle")
    public long showStyle;

    @c(value ="Total")
    public long total;

    @c(value ="CellType")
    public long cellType;

    @c(value ="SourceNovelName")
    public String sourceNovelName;

    @c(value ="DouyinResourceId")
    public String douyinResourceId;

    @c(value ="DouyinSeqId")
    public long douyinSeqId;

    @c(value ="AdIndex")
    public long adIndex;

    /**
     * May be null when the key is absent; check before iterating.
     */
    @c(value ="PlayList")
    public java.util.List<Shortplay> playList;

    @c(value ="CategoryId")
    public long categoryId;

    @c(value ="CategoryName")
    public String categoryName;

    @c(value ="Width")
    public long width;

    @c(value ="Height")
    public long height;

    @c(value ="SubType")
    public long subType;

    /**
     * Shares the CoverImageV2 element type with coverImageV2s; the two lists are read from
     * separate keys.
     */
    @c(value ="PosterImageV2s")
    public java.util.List<CoverImageV2> posterImageV2s;

    @c(value ="CoverImageV2s")
    public java.util.List<CoverImageV2> coverImageV2s;

    /**
     * Nullable Boolean: null means unknown, which differs from false.
     */
    @c(value ="IsPotential")
    @Nullable
    public Boolean isPotential;

    @c(value ="SourceNovelAuthor")
    public String sourceNovelAuthor;

    @c(value ="ProviderId")
    public long providerId;

    /**
     * Nullable; unlike the primitive long fields, an absent value is null, not 0.
     */
    @c(value ="LevelLabel")
    @Nullable
    public Long levelLabel;
}

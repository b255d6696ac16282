/*
 * Large record for one shortplay item, read field by field from capitalized JSON keys. Most
 * numeric fields are primitive longs that default to 0 when absent. A few are boxed so that
 * absence stays null. It can nest a list of further Shortplay items and a list of CoverImageV2
 * entries.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Shortplay implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * Primitive long, so a missing ShortplayId reads as 0. Callers cannot tell a zero id from an
	 * absent one.
	 */
	@SerializedName("ShortplayId")
	public long shortplayId; 

	@SerializedName("Title")
	public String title; 

	@SerializedName("CategoryId")
	public long categoryId; 

	@SerializedName("CategoryName")
	public String categoryName; 

	@SerializedName("CoverImage")
	public String coverImage; 

	@SerializedName("Desc")
	public String desc; 

	@SerializedName("Status")
	public long status; 

	@SerializedName("CreateTime")
	public long createTime; 

	@SerializedName("Index")
	public long index; 

	@SerializedName("LockAd")
	public long lockAd; 

	@SerializedName("LockIndex")
	public long lockIndex; 

	@SerializedName("Total")
	public long total; 

	@SerializedName("EpisodeId")
	public long episodeId; 

	@SerializedName("LockM")
	public long lockM; 

	@SerializedName("LockN")
	public long lockN; 

	@SerializedName("LockFree")
	public long lockFree; 

	@SerializedName("PlayCount")
	public long playCount; 

	@SerializedName("RankId")
	public long rankId; 

	@SerializedName("FavoriteCount")
	public long favoriteCount; 

	@SerializedName("ChannelId")
	public long channelId; 

	@SerializedName("ProviderId")
	public long providerId; 

	/**
	 * Boxed Long marked nullable, so a missing DouyinSeriesId stays null instead of becoming 0
	 * like the primitive ids above.
	 */
	@SerializedName("DouyinSeriesId")
	@Nullable
	public Long douyinSeriesId; 

	@SerializedName("DouyinResourceId")
	public String douyinResourceId; 

	@SerializedName("Duration")
	public long duration; 

	@SerializedName("TtEpisodeId")
	public String ttEpisodeId; 

	@SerializedName("TtAlbumId")
	public String ttAlbumId; 

	@SerializedName("VideoModel")
	public String videoModel; 

	@SerializedName("FavoriteState")
	public long favoriteState; 

	@SerializedName("FavoriteTime")
	public long favoriteTime; 

	@SerializedName("CellType")
	public long cellType;

	@SerializedName("SubType")
	public long subType; 

	@SerializedName("PlayListTag")
	public String playListTag; 

	@SerializedName("PlayListTitle")
	public String playListTitle; 

	@SerializedName("SourceNovelName")
	public String sourceNovelName; 

	@SerializedName("SourceNovelAuthor")
	public String sourceNovelAuthor; 

	/**
	 * The Java name iCPNumber keeps the key ICPNumber only through this annotation; renaming the
	 * field without it changes the expected key.
	 */
	@SerializedName("ICPNumber")
	public String iCPNumber; 

	/**
	 * Recursive list of Shortplay, so one item can carry others, each with its own PlayList. Null
	 * when the key is absent.
	 */
	@SerializedName("PlayList")
	public List<Shortplay> playList; 

	@SerializedName("TopTag")
	public String topTag; 

	@SerializedName("ShowStyle")
	public long showStyle; 

	@SerializedName("CoverImageV2s")
	public List<CoverImageV2> coverImageV2s; 

	/**
	 * Boxed Boolean with three states (true, false or null when IsPotential is missing), unlike a
	 * primitive that would default to false.
	 */
	@SerializedName("IsPotential")
	@Nullable
	public Boolean isPotential; 

	/**
	 * Boxed Long, so a missing LevelLabel stays null rather than reading as 0.
	 */
	@SerializedName("LevelLabel")
	@Nullable
	public Long levelLabel;

}

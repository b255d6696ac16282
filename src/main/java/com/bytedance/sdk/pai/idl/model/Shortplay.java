package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import serialization.FieldAlias;

/**
 * Aliases are capitalized field names. Most counts, ids and times are primitive longs that read 0
 * when unset.
 */
@RpcKeep
public class Shortplay implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@FieldAlias("ShortplayId")
	public long shortplayId; 

	@FieldAlias("Title")
	public String title; 

	@FieldAlias("CategoryId")
	public long categoryId; 

	@FieldAlias("CategoryName")
	public String categoryName; 

	@FieldAlias("CoverImage")
	public String coverImage; 

	@FieldAlias("Desc")
	public String desc; 

	@FieldAlias("Status")
	public long status; 

	@FieldAlias("CreateTime")
	public long createTime; 

	@FieldAlias("Index")
	public long index; 

	@FieldAlias("LockAd")
	public long lockAd; 

	@FieldAlias("LockIndex")
	public long lockIndex; 

	@FieldAlias("Total")
	public long total; 

	@FieldAlias("EpisodeId")
	public long episodeId; 

	@FieldAlias("LockM")
	public long lockM; 

	@FieldAlias("LockN")
	public long lockN; 

	@FieldAlias("LockFree")
	public long lockFree; 

	@FieldAlias("PlayCount")
	public long playCount; 

	@FieldAlias("RankId")
	public long rankId; 

	@FieldAlias("FavoriteCount")
	public long favoriteCount; 

	@FieldAlias("ChannelId")
	public long channelId; 

	@FieldAlias("ProviderId")
	public long providerId; 

	/**
	 * Boxed and Nullable, unlike the other ids, so null can mean absent rather than 0.
	 */
	@FieldAlias("DouyinSeriesId")
	@Nullable
	public Long douyinSeriesId; 

	@FieldAlias("DouyinResourceId")
	public String douyinResourceId; 

	@FieldAlias("Duration")
	public long duration; 

	@FieldAlias("TtEpisodeId")
	public String ttEpisodeId; 

	@FieldAlias("TtAlbumId")
	public String ttAlbumId; 

	@FieldAlias("VideoModel")
	public String videoModel; 

	@FieldAlias("FavoriteState")
	public long favoriteState; 

	@FieldAlias("FavoriteTime")
	public long favoriteTime; 

	@FieldAlias("CellType")
	public long cellType;

	@FieldAlias("SubType")
	public long subType; 

	@FieldAlias("PlayListTag")
	public String playListTag; 

	@FieldAlias("PlayListTitle")
	public String playListTitle; 

	@FieldAlias("SourceNovelName")
	public String sourceNovelName; 

	@FieldAlias("SourceNovelAuthor")
	public String sourceNovelAuthor; 

	@FieldAlias("ICPNumber")
	public String iCPNumber; 

	/**
	 * Entries are Shortplay objects themselves, so one item can nest a list of others.
	 */
	@FieldAlias("PlayList")
	public List<Shortplay> playList; 

	@FieldAlias("TopTag")
	public String topTag; 

	@FieldAlias("ShowStyle")
	public long showStyle; 

	/**
	 * A list of CoverImageV2 entries, null until filled.
	 */
	@FieldAlias("CoverImageV2s")
	public List<CoverImageV2> coverImageV2s; 

	/**
	 * Boxed Boolean, so null, true and false are three distinct states.
	 */
	@FieldAlias("IsPotential")
	@Nullable
	public Boolean isPotential; 

	/**
	 * Boxed and Nullable, like douyinSeriesId.
	 */
	@FieldAlias("LevelLabel")
	@Nullable
	public Long levelLabel;

}

/*
 * Describes one video: size, stream and cover URLs, resolution, duration as a double, and cover
 * dimensions.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Video implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * size and resolution have no SerializedName, so their wire keys follow the serializer's field
     * naming. A missing size or cover dimension reads as 0.
     */
    public int size;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("cover_url")
    public String coverUrl;
    public String resolution;
    @SerializedName("video_duration")
    public double videoDuration;
    @SerializedName("cover_height")
    public int coverHeight;
    @SerializedName("cover_width")
    public int coverWidth;
}

package app.vod;

/**
 * VOD 标记接口
 */
public interface VodMarker {
}

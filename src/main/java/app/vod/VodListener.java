package app.vod;

import player.PlayerHandle;

/**
 * VOD 播放监听器接口
 */
public interface VodListener extends VodEventListener {
    /**
     * 附加播放视图
     */
    void attach(PlayerHandle view);
}

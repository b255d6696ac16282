package com.ss.ttvideoengine.log;

import com.ss.ttvideoengine.model.IVideoModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects playback events and metrics reported by the engine.
 */
public interface IVideoEventLogger {

    void setSessionTag(String tag);

    void setRetryCount(int count);

    void setErrorCode(int code);

    void setPlayerType(int type);

    void setSourceUrl(String url);

    void setVideoId(String videoId);

    void setLogId(String logId);

    void setCodecName(String name);

    void setDecoderType(int type);

    void setBufferCount(int count);

    long getStartTime();

    void setVideoSize(int width, int height);

    /**
     * Reports the fetched model together with the playback info that was current when the fetch
     * finished.
     */
    void onVideoModelFetched(IVideoModel videoModel, playback.PlaybackInfo info);

    void recordTimedEvent(int type, long time);

    void setPrepareTime(long time);

    void setResolution(String resolution);

    void setVolume(int volume);

    void onFirstFrame();

    void onSwitchResolution(int from, int to, boolean automatic);

    long getPlayDuration();

    void setRenderTime(long time);

    void setSeekTime(long time);

    void onError(playback.PlaybackInfo info);

    void onBufferingStart();

    void setVideoLayout(int x, int y, int width, int height);

    void setAudioCodecType(int type);

    /**
     * The override flag decides whether an existing value under the same header name is replaced.
     */
    void recordHeader(String name, String value, boolean override);

    void setFileSize(long size);

    void setVideoCodecType(int type);

    void setNetworkType(int type);

    void onRetry(int count, playback.PlaybackInfo info);

    void setLoopCount(int count);

    void setDnsTime(long time);

    void setApiVersion(int version);

    void setCdnHost(String host);

    void setMuteState(int state);

    int getSeekCount();

    void setPlaybackSpeed(float speed);

    void onPlayFailed(playback.PlaybackInfo info);

    void onRecoverableError(playback.PlaybackInfo info, int code);

    void onBufferingEnd();

    void setEncryptionType(int type);

    void setRenderType(int type);

    void setTcpConnectTime(long time);

    void setServerIp(String ip);

    void setFirstPacketTime(long time);

    void setPauseTime(long time);

    /**
     * The raw HashMap carries no key or value types, so callers must agree on what goes in it.
     */
    void setCustomInfo(HashMap info);

    void setModelDetail(com.ss.ttvideoengine.model.ModelDetail detail);

    void setPlayTime(long time);

    void setStartPosition(int position);

    void addTag(String key, String value);

    void setUrlList(ArrayList urls);

    void setBytesDownloaded(long bytes);

    /**
     * Called when the source changes; type, url, video id and log id describe the new source, so
     * earlier per-source fields may no longer apply.
     */
    void onSourceChanged(int type, String url, String videoId, String logId);

    void setCacheState(int state);

    void onErrorWithMessage(playback.PlaybackInfo info, String message);

    void setFeatureInfo(HashMap info);

    void onPrepared();

    void setLoggerLevel(int level);

    void setQualityDesc(String desc);

    void onRenderStart();

    void setPreloadState(int state);

    void onSeekComplete();

    void setMessageId(String messageId);

    /**
     * Stores a time under a caller-chosen index; the interface sets no range for the index.
     */
    void setIntervalTime(int index, long time);

    String getSessionId();

    void setVideoFps(float fps);

    void setLoadTime(long time);

    String getTraceId();

    void onPlayComplete();

    void setBitrate(int bitrate);

    void setEventContext(support.EventContext context);

    void setAppSessionId(String appSessionId);

    void onInfo(int type, String message);

    void setDuration(long duration);

    void onSeekStart();

    void setVideoBufferLength(long length);

    void setAudioBufferLength(long length);

    void setHardwareDecode(int enabled);

    void setDeviceModel(String model);

    long getCurrentPosition();

    void setAbrState(int state);

    void setDownloadType(int type);

    void setReason(int reason);

    void setStartResolution(int resolution);

    void onReleased();

    void setMuted(boolean muted);

    void setLatency(int latency);

    void setFileFormat(String format);

    String getExtraInfo();

    void setExtraInfo(String info);

    void onStallStart();

    void onStallEnd();

    void setStallDuration(long duration);

    void setStallCount(int count);

    void onFetchFailed(playback.PlaybackInfo info);

    void setSurfaceType(int type);

    /**
     * Stores a time under a numeric stage key; the stage values are fixed by the callers, not by
     * this interface.
     */
    void setStageTime(int stage, long time);

    void setLastActiveTime(long time);

    void onPlayRequested();

    void recordRequest(long time, String host, String path);

    /**
     * Takes a ratio together with the sample count it was computed from.
     */
    void setBitrateRatio(double ratio, int count);

    long getWatchedDuration();

    void setPlayerVersion(String version);

    void setFirstFrameTime(long time);

    void onWarning(int code, String message);

    void setColorFormat(int format);

    void setAudioFps(int fps);

    void setHeaders(HashMap headers);

    void setOutputDevice(int device);

    void onRetryFailed(playback.PlaybackInfo info, String message);

    void setSeekPosition(int position);

    void setStreamType(int type);

    void onResume();

    void setDeviceLevel(int level);

    void setCodecProfile(String profile);

    void setDnsServer(String server);

    void pause();

    void play();

    void setPreloadSize(int size);

    void setCacheKey(String key);

    void setSubtitleType(int type);

    void setSubTag(String tag);

    void addExtraField(String key, String value);

    void onPlaybackFailed(playback.PlaybackInfo info);

    /**
     * Clears the collected state so the logger can be reused for another playback.
     */
    void reset();

    /**
     * Records a seek from one position to another; mode tells which kind of seek was made.
     */
    void recordSeek(long from, long to, int mode);

    void setAudioChannelCount(int count);

    void setSampleRate(int rate);

    /**
     * Generic integer option setter; key meanings are shared with callers and not defined here.
     */
    void setIntOption(int key, int value);

    /**
     * Long-valued counterpart of setIntOption, using the same kind of integer key.
     */
    void setLongOption(int key, long value);

    // Called by the OS-player adapter (app.media.player2.SystemMediaPlayer) under these short names:
    // N0 prepared, g0(duration), I0(width), T(height), b(playback params), V(buffering end code),
    // P(buffering ms), c0 buffering end without start, A0(render seek), W seek rendered, h1 seek done,
    // R(resolution, previous), g(switch ended), k completion, f(played ms), o0(duration),
    // q1(completion reason), F1 loop completed.
    void N0();
    void g0(int duration);
    void I0(int width);
    void T(int height);
    void b(app.media.player2.PlaybackOptions params);
    void V(int code);
    void P(long bufferingMs);
    void c0();
    void A0(int value);
    void W();
    void h1();
    void R(String resolution, String previous);
    void g(boolean switched);
    void k();
    void f(long playedMs);
    void o0(int duration);
    void q1(int reason);
    void F1();

    void setLooping(boolean looping);

    void setPlayerState(int state);

    void onPlayerError(playback.PlaybackInfo info);

    void setBandwidth(int bandwidth);

    void setDownloadSpeed(long speed);

    void recordBufferLevel(int level, long time);

    void setAccumulatedTime(long time);

    void setProtocol(String protocol);

    void setWaitTime(long time);

    void setReadTime(long time);

    void setRotation(int rotation);

    void onSurfaceChanged();

    void setAudioCodecName(String name);

    void setDropFrameCount(int count);

    void setBackground(boolean inBackground);

    void setTrackIndex(int index);

    void setPlayerMetrics(HashMap metrics);

    void setDecodedFrameCount(int count);

    void setAudioRenderTime(long time);

    void setCropSize(int width, int height);

    void setDecodeTime(long time);

    void setConnectionCount(int count);

    /**
     * Labels for custom timing fields; FFTIME presumably marks first-frame timing stages, from
     * click through video model fetch, custom play and engine init to engine play. Reordering
     * these constants changes their ordinal values.
     */
    enum VideoEventCustomInfo {
        VIDEOEVENT_CUSTOM_INFO_FFTIME_CLICK,
        VIDEOEVENT_CUSTOM_INFO_FFTIME_VIDEOMODEL,
        VIDEOEVENT_CUSTOM_INFO_FFTIME_CUSTOMPLAY,
        VIDEOEVENT_CUSTOM_INFO_FFTIME_INITENGINE,
        VIDEOEVENT_CUSTOM_INFO_FFTIME_PLAYENGINE
    }
}

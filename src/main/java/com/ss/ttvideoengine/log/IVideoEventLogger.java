/*
 * Defines the contract for a playback event logger, which collects timings, sizes, errors and
 * state changes during playback. An implementation must supply only the abstract methods. Most
 * default methods do nothing, or return Integer.MIN_VALUE as a long. The rest forward to an
 * abstract method under another name, so callers can call any of them without knowing which values
 * reach the implementation. The numbered single-letter methods form an adapter layer that maps
 * onto abstract recording calls. The nested enum lists custom-info keys.
 */
package com.ss.ttvideoengine.log;

import com.ss.ttvideoengine.model.IVideoModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects playback events and metrics reported by the engine.
 */
public interface IVideoEventLogger {

    /**
     * This is the first of many empty default setters: calling it compiles and runs, but the value
     * is dropped unless an implementation overrides it.
     */
    default void setSessionTag(String tag) { }

    default void setRetryCount(int count) { }

    default void setErrorCode(int code) { }

    default void setPlayerType(int type) { }

    default void setSourceUrl(String url) { }

    default void setVideoId(String videoId) { }

    default void setLogId(String logId) { }

    default void setCodecName(String name) { }

    /**
     * This is abstract, unlike its neighbours, so every implementation must handle the decoder
     * type itself.
     */
    void setDecoderType(int type);

    default void setBufferCount(int count) { }

    /**
     * Integer.MIN_VALUE is widened here to the long -2147483648, not Long.MIN_VALUE, so a caller
     * checking for Long.MIN_VALUE will not detect this "unknown" result.
     */
    default long getStartTime() { return Integer.MIN_VALUE; }

    /**
     * Splits into two abstract calls, width first and then height, so an implementation sees two
     * separate updates; for 1280x720 it receives setWidth(1280) and then setHeight(720).
     */
    default void setVideoSize(int width, int height) { setWidth(width); setHeight(height); }

    default void onVideoModelFetched(IVideoModel videoModel, playback.PlaybackInfo info) { }

    default void recordTimedEvent(int type, long time) { }

    default void setPrepareTime(long time) { }

    default void setResolution(String resolution) { }

    default void setVolume(int volume) { }

    /**
     * This is abstract, like onRenderStart and onReleased, so first-frame and lifecycle events
     * always reach the implementation.
     */
    void onFirstFrame();

    default void onSwitchResolution(int from, int to, boolean automatic) { }

    /**
     * Returns whatever the abstract getPlayedTime returns, so both getters change together when an
     * implementation changes getPlayedTime.
     */
    default long getPlayDuration() { return getPlayedTime(); }

    default void setRenderTime(long time) { }

    default void setSeekTime(long time) { }

    default void onError(playback.PlaybackInfo info) { }

    default void onBufferingStart() { }

    default void setVideoLayout(int x, int y, int width, int height) { }

    default void setAudioCodecType(int type) { }

    default void recordHeader(String name, String value, boolean override) { }

    default void setFileSize(long size) { }

    default void setVideoCodecType(int type) { }

    default void setNetworkType(int type) { }

    default void onRetry(int count, playback.PlaybackInfo info) { }

    default void setLoopCount(int count) { }

    default void setDnsTime(long time) { }

    default void setApiVersion(int version) { }

    default void setCdnHost(String host) { }

    default void setMuteState(int state) { }

    default int getSeekCount() { return Integer.MIN_VALUE; }

    default void setPlaybackSpeed(float speed) { }

    default void onPlayFailed(playback.PlaybackInfo info) { }

    default void onRecoverableError(playback.PlaybackInfo info, int code) { }

    default void onBufferingEnd() { }

    default void setEncryptionType(int type) { }

    default void setRenderType(int type) { }

    /**
     * Forwards to the abstract setTranConnectTime, which therefore receives values passed under
     * either name.
     */
    default void setTcpConnectTime(long time) { setTranConnectTime(time); }

    default void setServerIp(String ip) { }

    /**
     * Forwards to the abstract setTranFirstTime, so first-packet time and the transfer first time
     * are the same value.
     */
    default void setFirstPacketTime(long time) { setTranFirstTime(time); }

    default void setPauseTime(long time) { }

    /**
     * Overloads the abstract setCustomInfo(String) declared lower down; a bare null argument
     * matches both and does not compile, so a caller must cast it to pick one.
     */
    default void setCustomInfo(HashMap info) { }

    default void setModelDetail(com.ss.ttvideoengine.model.ModelDetail detail) { }

    default void setPlayTime(long time) { }

    default void setStartPosition(int position) { }

    default void addTag(String key, String value) { }

    /**
     * This is abstract and takes a raw ArrayList, so element types are not checked at compile
     * time.
     */
    void setUrlList(ArrayList urls);

    default void setBytesDownloaded(long bytes) { }

    default void onSourceChanged(int type, String url, String videoId, String logId) { }

    default void setCacheState(int state) { }

    default void onErrorWithMessage(playback.PlaybackInfo info, String message) { }

    default void setFeatureInfo(HashMap info) { }

    /**
     * Ends up in onPrepareEnd, the same target as N0, so an implementation cannot tell which of
     * the two names was called.
     */
    default void onPrepared() { onPrepareEnd(); }

    default void setLoggerLevel(int level) { }

    default void setQualityDesc(String desc) { }

    void onRenderStart();

    default void setPreloadState(int state) { }

    /**
     * Routes to onSeekEnd, as h1 does; the no-argument onSeekStart, by contrast, does nothing.
     */
    default void onSeekComplete() { onSeekEnd(); }

    default void setMessageId(String messageId) { }

    default void setIntervalTime(int index, long time) { }

    /**
     * Returns the abstract getTraceId, so session id and trace id are the same string.
     */
    default String getSessionId() { return getTraceId(); }

    default void setVideoFps(float fps) { }

    default void setLoadTime(long time) { }

    String getTraceId();

    /**
     * Goes to onCompletion, as k does.
     */
    default void onPlayComplete() { onCompletion(); }

    default void setBitrate(int bitrate) { }

    default void setEventContext(support.EventContext context) { }

    default void setAppSessionId(String appSessionId) { }

    default void onInfo(int type, String message) { }

    /**
     * The cast selects the abstract setDuration(int) overload, so there is no recursion. Values
     * above Integer.MAX_VALUE wrap: 2147483648L arrives as -2147483648.
     */
    default void setDuration(long duration) { setDuration((int) duration); }

    /**
     * This no-argument version records nothing; the three-argument onSeekStart is the abstract
     * one.
     */
    default void onSeekStart() { }

    default void setVideoBufferLength(long length) { }

    default void setAudioBufferLength(long length) { }

    void setHardwareDecode(int enabled);

    default void setDeviceModel(String model) { }

    /**
     * Returns the long -2147483648 unless overridden.
     */
    default long getCurrentPosition() { return Integer.MIN_VALUE; }

    default void setAbrState(int state) { }

    default void setDownloadType(int type) { }

    default void setReason(int reason) { }

    default void setStartResolution(int resolution) { }

    /**
     * This is abstract, so releasing must be handled by every implementation.
     */
    void onReleased();

    default void setMuted(boolean muted) { }

    default void setLatency(int latency) { }

    default void setFileFormat(String format) { }

    /**
     * Reading is abstract, but setExtraInfo below does nothing, so values given to it never reach
     * getExtraInfo; setExtraString is the abstract setter.
     */
    String getExtraInfo();

    default void setExtraInfo(String info) { }

    default void onStallStart() { }

    default void onStallEnd() { }

    default void setStallDuration(long duration) { }

    default void setStallCount(int count) { }

    default void onFetchFailed(playback.PlaybackInfo info) { }

    default void setSurfaceType(int type) { }

    default void setStageTime(int stage, long time) { }

    default void setLastActiveTime(long time) { }

    default void onPlayRequested() { }

    default void recordRequest(long time, String host, String path) { }

    default void setBitrateRatio(double ratio, int count) { }

    /**
     * The implementation keeps watch duration through setWatchDuration, but this getter returns
     * -2147483648 unless overridden.
     */
    default long getWatchedDuration() { return Integer.MIN_VALUE; }

    default void setPlayerVersion(String version) { }

    default void setFirstFrameTime(long time) { }

    default void onWarning(int code, String message) { }

    default void setColorFormat(int format) { }

    default void setAudioFps(int fps) { }

    default void setHeaders(HashMap headers) { }

    default void setOutputDevice(int device) { }

    default void onRetryFailed(playback.PlaybackInfo info, String message) { }

    default void setSeekPosition(int position) { }

    default void setStreamType(int type) { }

    default void onResume() { }

    default void setDeviceLevel(int level) { }

    default void setCodecProfile(String profile) { }

    default void setDnsServer(String server) { }

    /**
     * This and play are abstract, so play/pause state changes always reach the implementation.
     */
    void pause();

    void play();

    default void setPreloadSize(int size) { }

    default void setCacheKey(String key) { }

    default void setSubtitleType(int type) { }

    void setSubTag(String tag);

    default void addExtraField(String key, String value) { }

    default void onPlaybackFailed(playback.PlaybackInfo info) { }

    /**
     * This is abstract; what it clears is up to the implementation.
     */
    void reset();

    default void recordSeek(long from, long to, int mode) { }

    default void setAudioChannelCount(int count) { }

    default void setSampleRate(int rate) { }

    /**
     * Keyed options are abstract for both int and long values; the key is a plain int with no
     * range checked here.
     */
    void setIntOption(int key, int value);

    void setLongOption(int key, long value);

    // Called by the OS-player adapter (app.media.player2.SystemMediaPlayer) under these short names:
    // N0 prepared, g0(duration), I0(width), T(height), b(playback params), V(buffering end code),
    // P(buffering ms), c0 buffering end without start, A0(render seek), W seek rendered, h1 seek done,
    // R(resolution, previous), g(switch ended), k completion, f(played ms), o0(duration),
    // q1(completion reason), F1 loop completed. The engine's logger (VideoEventLoggerImpl) keeps
    // nothing for c0, A0, W, R and f.
    default void N0() { onPrepareEnd(); }
    /**
     * Passes an int straight to setDuration(int), without the narrowing done in the long overload.
     */
    default void g0(int duration) { setDuration(duration); }
    default void I0(int width) { setWidth(width); }
    default void T(int height) { setHeight(height); }
    /**
     * Forwards the playback parameters object unchanged to setPlaybackOptions.
     */
    default void b(app.media.player2.PlaybackOptions params) { setPlaybackOptions(params); }
    /**
     * The code goes to bufferEnd; the default onBufferingEnd records nothing, so only this path
     * reaches the implementation.
     */
    default void V(int code) { bufferEnd(code); }
    /**
     * The buffering milliseconds are handed to addBufferTime.
     */
    default void P(long bufferingMs) { addBufferTime(bufferingMs); }
    /**
     * This one and the two that follow have empty bodies, so calls under these names have no
     * effect by default.
     */
    default void c0() { }
    default void A0(int value) { }
    default void W() { }
    default void h1() { onSeekEnd(); }
    default void R(String resolution, String previous) { }
    /**
     * Forwards the boolean as the single argument of onResolutionSwitched.
     */
    default void g(boolean switched) { onResolutionSwitched(switched); }
    default void k() { onCompletion(); }
    default void f(long playedMs) { }
    /**
     * Goes to setWatchDuration, not setDuration, so g0 and o0 update different duration fields.
     */
    default void o0(int duration) { setWatchDuration(duration); }
    /**
     * Calls stopEvent, not endEvent, with the reason passed through as the state.
     */
    default void q1(int reason) { stopEvent(reason); }
    /**
     * The loop completion is counted through incrementLoadCount.
     */
    default void F1() { incrementLoadCount(); }

    void setLooping(boolean looping);

    default void setPlayerState(int state) { }

    default void onPlayerError(playback.PlaybackInfo info) { }

    default void setBandwidth(int bandwidth) { }

    default void setDownloadSpeed(long speed) { }

    default void recordBufferLevel(int level, long time) { }

    default void setAccumulatedTime(long time) { }

    default void setProtocol(String protocol) { }

    default void setWaitTime(long time) { }

    default void setReadTime(long time) { }

    default void setRotation(int rotation) { }

    default void onSurfaceChanged() { }

    default void setAudioCodecName(String name) { }

    /**
     * Forwards to the abstract setDropCount, which therefore also receives dropped-frame counts
     * given under this name.
     */
    default void setDropFrameCount(int count) { setDropCount(count); }

    default void setBackground(boolean inBackground) { }

    default void setTrackIndex(int index) { }

    default void setPlayerMetrics(HashMap metrics) { }

    default void setDecodedFrameCount(int count) { }

    default void setAudioRenderTime(long time) { }

    default void setCropSize(int width, int height) { }

    default void setDecodeTime(long time) { }

    default void setConnectionCount(int count) { }

    // What the engine's logger (VideoEventLoggerImpl) records, under its own names. The methods
    // above with a default body are those it keeps no value for: they record nothing, except where
    // the body hands the value on to one of these. Integer.MIN_VALUE (or null) means "not known".
    void setResolution(String videoId, String playUrl);
    /**
     * This String overload is abstract; the HashMap overload above does nothing.
     */
    void setCustomInfo(String value);
    void onCompletion();
    void setFramesDropSetNum(int framesDropSetNum);
    void setAccurateStartMode(int mode);
    void setEnableMdl(int enableMdl);
    void setEnableBash(int enableBash);
    void setSourceType(int playSource, String sourceUrl);
    void setDeviceOpenedTime(int stype, long duration);
    void setDeviceStartTime(int stype, long time);
    /**
     * Overload choice decides whether anything is recorded: setDnsTime(5L) hits the empty default
     * above, while setDnsTime(0, 5L) reaches this abstract method.
     */
    void setDnsTime(int dnsMode, long dnsTime);
    void setDnsStart(int dnsMode, long dnsStartTime);
    void setPlayerError(errors.ErrorInfo playerError, String playUrl);
    void onFetchVideoInfo(IVideoModel videoModel, errors.ErrorInfo playerError);
    void setLocalDnsInfo(errors.ErrorInfo playerError);
    void addLocalDnsInfo(errors.ErrorInfo playerError);
    void setHttpDnsInfo(errors.ErrorInfo playerError);
    /**
     * This pair is abstract, while onBufferingStart and onBufferingEnd are empty defaults;
     * buffering is recorded only through these two and the adapters V and P.
     */
    void bufferStart(int startWhat, int bufferingPos);
    void bufferEnd(int startWhat);
    void addPauseTime(long buffer_len);
    void addBufferTime(long buffer_len);
    long getPauseDuration();
    /**
     * This three-argument form is abstract; the no-argument onSeekStart above does nothing.
     */
    void onSeekStart(int startWhat, int pos, boolean isSeekAble);
    void onSeekEnd();
    void onResolutionSwitched(boolean isSeekAble);
    void onRetryError(errors.ErrorInfo uiError, int errSrc);
    void addFetchRetryError(int MDLErrorCode, errors.ErrorInfo playerError);
    void onPlayError(errors.ErrorInfo uiError);
    void setP2pUrl(String p2pUrl);
    void onFetchError(errors.ErrorInfo uiError);
    void setExecuteTime(int excuteTime);
    void switchResolution(String videoId, String playurl, boolean isPrivateVpn);
    String getSourceType();
    long getLeaveDuration();
    /**
     * This is the target of both setDuration(long) and g0.
     */
    void setDuration(int durationOverride);
    void setP2pPlayInfo(int minPlayNum, int playNum, int minSpeed, int probeSpeed);
    void setStartTime(int startTime);
    void setReuseSocket(int reuseSocket);
    void setHwCodecException(int hwCodecException);
    void setAccumulatedErrorCount(int count);
    void setTryErrorCount(int count);
    void setContainerFps(float containerFps);
    void setVideoOutFps(float videoOutFps);
    void setDropCount(int dropCount);
    void setFirstVideoFrameDecodeTime(long time);
    void setFirstVideoFrameRenderTime(long time);
    void setCurrentPlayPosition(int position);
    void setTrState(int trState);
    void setVideoDecodeError(int drop_c_i);
    void setAudioDecodeError(int drop_c_a);
    void setProxyUrl(String proxyUrl);
    void setLogText(String logText);
    void appendLog(String internalCacheKey);
    void setAbrGeneralInfo(HashMap abrGeneralInfo);
    void setAbrInfo(HashMap abr_info);
    int getPlayErrorCount();
    void setCacheFile(int cache_file);
    void setCacheInfo(int cache_file, String cacheDir, String filePath, String fileKey);
    void markFinished();
    void setAutoPlay(boolean autoPlay);
    void markUsePreload();
    void setPlayerCreateException(String preloadKey);
    void setTag(String tag);
    void setPlaybackOptions(app.media.player2.PlaybackOptions playParam);
    void setPlayItemInfo(HashMap headerParams);
    void setPreloadInfo(HashMap extraParams);
    void setInitialUrls(String initialUrl, String initialAudioUrl);
    void setInitialIp(String initialIp);
    void setInitialHost(String initialHost);
    void setInitialResolution(String initialResolution);
    void setInitialQuality(String initialQuality);
    void updateVideoModel(com.ss.ttvideoengine.model.VideoModelImpl videoModel);
    void setNetworkTryCount(int try_count);
    void setVideoRenderError(int videoRenderError);
    /**
     * This is the target of q1; endEvent below is a separate abstract method and is not called by
     * any default here.
     */
    void stopEvent(int state);
    void endEvent(int state);
    void setFetchInfo(long fetchEndTs, long fetchBeginTS, int foundBitMask);
    void setWatchDuration(int watchDuration);
    void setCheckHijack(int checkHijack);
    void setVideoStatusCode(int vsc, String vsc_message);
    void setVideoLength(long videoLength);
    void setAudioLength(long audioLength);
    void setVideoDecoderFps(int videoDecoderFPS);
    void setLoadStart(int loadStart);
    void setSharp(int sharp);
    void setEncryptKey(String encKey);
    void setDnsEndTime(long dnsEndTime);
    void setGenerateP2pInfoStartTime(long time);
    void setGenerateP2pInfoEndTime(long outletReqTime);
    void setGetP2pUrlTime(long time);
    void setAsyncInit(int asyncInit, int asyncCodecId);
    void setCustomP2pCdnType(int trState);
    void setHijackCode(int seekStart);
    void setHijackRetry(int hijackRetry);
    void setVidCache(int vidCache);
    void setDisableAccurateStart(int method);
    void setHttpDnsEndTime(int HTTPDNSEndTime);
    void setDrmType(int drmType);
    void setDrmTokenUrl(String drmTokenUrl);
    void setInternalIp(String internalIP);
    long getBufferedTime();
    long getPlayedTime();
    void markLive();
    void setTranConnectTime(long time);
    void setAudioDnsTime(long time);
    void setTranFirstTime(long time);
    void setAudioTranConnectTime(long time);
    void setFirstAudioFrameRenderTime(long time);
    void setFirstAudioFrameDecodeTime(long time);
    void setClockDiff(long clockDiff);
    void setAudioTranFirstTime(long time);
    void setDecodeVpls(long value);
    void setDecodeApls(long value);
    void setVpls(long value);
    void setPlayerCreatedTime(long time);
    void setCdnError(errors.ErrorInfo cdnError, String url);
    void setHwCodecName(String error);
    void setP2pCdnType(int what);
    /**
     * F1 calls this as well, so it counts both direct calls and loop completions.
     */
    void incrementLoadCount();
    void onPrepareStart();
    /**
     * This is reached from onPrepared and N0 as well as from direct calls.
     */
    void onPrepareEnd();
    void onLoadStart();
    void setProxyCost(String proxyCost);
    void setSpeed(double speed, int type);
    void setSuperRes(int superRes);
    void setMediaCodecRender(int mediacodecRender);
    void setFirstTimestamp(long timestamp);
    void recordPlayBeginTime();
    void setCp(int cp);
    void setSendEventEnabled(int isPrefNearSam);
    void setTrError(String trErr);
    void setPlayLogId(String playLogId);
    /**
     * setVideoSize and I0 both reach this, as setVideoSize and T reach setHeight.
     */
    void setWidth(int width);
    void setHeight(int height);
    void setSurface(String surfaceCode);
    void recordTimePoint(int key);
    void setExtraString(String value);
    void accumulatePlayerStats();
    void beginSession(long startTs, String videoId, String playAuth);

    /**
     * Five custom-info keys; ordinal() follows declaration order, so inserting or reordering
     * constants changes the ordinal of every later key.
     */
    enum VideoEventCustomInfo {
        VIDEOEVENT_CUSTOM_INFO_FFTIME_CLICK,
        VIDEOEVENT_CUSTOM_INFO_FFTIME_VIDEOMODEL,
        VIDEOEVENT_CUSTOM_INFO_FFTIME_CUSTOMPLAY,
        VIDEOEVENT_CUSTOM_INFO_FFTIME_INITENGINE,
        VIDEOEVENT_CUSTOM_INFO_FFTIME_PLAYENGINE
    }
}

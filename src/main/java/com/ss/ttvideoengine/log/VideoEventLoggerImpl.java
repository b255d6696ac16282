/*
 * Collects timing and quality data for play sessions into a RequestParams record and sends each
 * finished record as JSON to VideoEventManager. beginSession starts a record, and player callbacks
 * and setters then either keep values on the logger or write into that record. stopEvent,
 * endEvent, onPlayError and setVideoStatusCode call sendEvent. If sending is enabled and a pt_new
 * point exists, sendEvent merges logger fields and player info into the record, dispatches it to
 * EventRunnable and clears session counters. Either way it then swaps in an empty record, and
 * EventRunnable flattens the old one into JSON for delivery.
 */
package com.ss.ttvideoengine.log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import player.MediaPlayer2;

import params.EventInfoSource;
import app.params.RequestParams;
import app.media.player2.PlaybackOptions;

import com.apm.insight.g;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModelImpl;

import common.CacheDirUtil;
import common.DebugConfig;
import common.EventDispatcher;
import errors.ErrorInfo;

import config.PlatformConfig;
import media.VideoInfo;
import app.util.CommonUtils;
import p2p.load.LoadInfoStore;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fields hold per-session inputs that sendEvent copies into the record. Three routines reset
 * different subsets. reset() clears source-related fields, and sendEvent clears counters and time
 * points after a dispatched send. clearStats, run by beginSession and by EventRunnable, empties
 * the error lists and the vps/vds sums. How long a field lives therefore depends on which of these
 * touches it.
 */
public final class VideoEventLoggerImpl implements IVideoEventLogger {

    /**
     * Static, so shared by every instance. It starts at 1, and sendEvent copies it into cold_start
     * and then sets it to 0, so only the first record sent by any logger in the process reports 1.
     */
    public static int coldStartFlag = 1;

    /**
     * Set by markLive. Each new RequestParams is built with it, and EventRunnable passes the
     * record's copy to VideoEventManager.addEvent alongside the JSON.
     */
    public boolean isLive;

    /**
     * Label chosen by setSourceType from its numeric source. It is null until then and again after
     * reset, and is reported as source_type.
     */
    public String sourceType;

    /**
     * Holds the first argument of setAsyncInit and is reported as async_init; setSourceType does
     * not write it.
     */
    public int playSource;

    /**
     * Built by setVideoModel with the keys duration, size and codec. Size and codec map a
     * resolution string to a Long byte count and a codec name, and sendEvent looks both up by
     * videoId.
     */
    public HashMap videoInfo;

    /**
     * Set by setPreloadInfo and copied into the record as preload only when non-null.
     */
    public Map extraParams;

    /**
     * Kept so sendEvent can list each resolution's url in vid_info when the record carries an
     * error type; reset() does not clear it.
     */
    public IVideoModel videoModel;

    /**
     * Set by setPlayItemInfo; reported as playitem only when non-null.
     */
    public Map headerParams;

    /**
     * The initial url, audio url, host and ip below are copied into the record only when non-null,
     * and reset() sets them to null, so a reset record keeps its own defaults for them.
     */
    public String initialUrl;

    public String initialAudioUrl;

    public String initialHost;

    public String initialIp;

    public String sourceUrl;

    /**
     * Reported as lf; setResolution and switchResolution set it together with videoId.
     */
    public String playUrl;

    /**
     * Reported as df and used as the key into the size and codec maps of videoInfo. It must use
     * the same string form as those resolution keys for vs and codec to resolve.
     */
    public String videoId;

    /**
     * Like the initial url fields, these two are copied only when non-null and become null on
     * reset().
     */
    public String initialResolution;

    public String initialQuality;

    /**
     * Reported as proxy_url, and the second place sendEvent searches for the play log id.
     */
    public String proxyUrl;

    /**
     * Grows through appendLog, which includes the player's string info 2 appended by sendEvent. It
     * is reported as ex.log and emptied after a dispatched send.
     */
    public String logText;

    /**
     * Reported as hw. setHardwareDecode sets it, and sendEvent may overwrite it from the player's
     * video codec name id, so it can differ from hwUser, which keeps the caller's value.
     */
    public int hwDecode;

    public int hwUser;

    /**
     * Set through setIntOption key 16 and carried across sends; only reset() clears it.
     */
    public int audioHwUser;

    /**
     * Reported as cache_file; setCacheFile and setCacheInfo both write it.
     */
    public int cacheFile;

    public String cacheDir;

    public String filePath;

    public String fileKey;

    /**
     * 1 or 0 from setAutoPlay; reported as is_start_play_automatically.
     */
    public int isAutoPlay;

    public int decoderType;

    /**
     * Set to 1 by markUsePreload and back to 0 only by reset().
     */
    public int usePreload;

    /**
     * Raised by incrementLoadCount, reported as lc, and zeroed after a send.
     */
    public int loadCount;

    /**
     * When true, sendEvent reports the player's single_vds instead of vds. It is cleared after a
     * send.
     */
    public boolean looping;

    /**
     * An empty tag or subtag is reported as default.
     */
    public String tag;

    public String subtag;

    public HashMap audioFilterParams;

    /**
     * -1 means no p2p CDN type was given; customP2pCdnType uses the same default.
     */
    public int p2pCdnType;

    public int customP2pCdnType;

    public String p2pUrl;

    public String p2pSdkVersion;

    /**
     * Only a positive value replaces the model-derived vd at send time.
     */
    public int durationOverride;

    public int startTime;

    public int width;

    public int height;

    public int reuseSocket;

    public int disableAccurateStart;

    /**
     * Wall-clock time of the first setSurface call in a record. 0 means not yet, and a send resets
     * it.
     */
    public long surfaceSetTime;

    /**
     * First non-empty surface code from setSurface. It is null until set and is cleared after a
     * send.
     */
    public String surfaceCode;

    /**
     * -1 until setNetworkTryCount is called; neither reset() nor a send changes it.
     */
    public int networkTryCount;

    /**
     * Wall-clock start of a pending buffering begun with startWhat 1. It is 0 when none is
     * pending, so bufferEnd only adds an interval that has a start.
     */
    public long bufferStartTime;

    /**
     * -1 until setAsyncInit supplies a codec id; reported as async_codec_id.
     */
    public int asyncCodecId;

    public int enableBash;

    /**
     * -1 until setEnableMdl is called; reported as enable_mdl.
     */
    public int enableMdl;

    /**
     * Raised by beginSession and zeroed by setSourceType, so it counts sessions for the current
     * source; reported as play_c.
     */
    public int playCount;

    /**
     * Counts bufferStart calls with startWhat 1 while urlList has at most one entry. It is
     * reported as dbc, returned by getPlayErrorCount, and zeroed after a send.
     */
    public int playErrorCount;

    /**
     * Sum in milliseconds of the closed startWhat 1 buffering intervals. It is reported as
     * de_bu_acu_t and returned by getPauseDuration.
     */
    public long pauseDuration;

    /**
     * Counts bufferStart calls with startWhat 0 while urlList has at most one entry; reported as
     * bc.
     */
    public int fetchErrorCount;

    /**
     * Counts own-player and OS-player domain errors while urlList has at most one entry. Both
     * onRetryError and onPlayError (after the first frame) add to it; reported as br.
     */
    public int errorCount;

    /**
     * Total of the positive amounts passed to addPauseTime; reported as pause_acu_t.
     */
    public long pauseAccuTime;

    /**
     * Total of the positive amounts passed to addBufferTime. sendEvent may add a still-open
     * buffering span to the record's copy, but never to this field.
     */
    public long bufferAccuTime;

    /**
     * Counts switchResolution calls whose two arguments differ; reported as switch_resolution_c.
     */
    public int switchResolutionCount;

    /**
     * Counts onSeekStart calls with isSeekAble false; reported as sc.
     */
    public int seekCount;

    /**
     * elapsedRealtime when the current stall (buffering, resolution switch or seek) began, or 0
     * when none. sendEvent turns a non-zero value into lv_bt.
     */
    public long pauseStartTime;

    /**
     * Total milliseconds spent in timed seeks. onSeekEnd measures it on elapsedRealtime, and it is
     * reported as sat when positive.
     */
    public int accumulatedPauseTime;

    /**
     * elapsedRealtime at the start of a timed seek. 0 means no seek is pending, which makes
     * onSeekEnd skip the timing.
     */
    public long pauseTimestamp;

    /**
     * Sums of the player's vps and vds snapshots taken at each retry error. sendEvent adds the
     * current values on top, and clearStats zeroes both sums.
     */
    public int vpsAccum;

    public int vdsAccum;

    public int drmType;

    public String drmTokenUrl;

    public String extraInfo;

    public int superRes;

    /**
     * -1 until setMediaCodecRender is called; reported as mediacodec_render.
     */
    public int mediacodecRender;

    public int trState;

    public int cpType;

    /**
     * Any value other than 0 allows sending. With 0, sendEvent still discards the current record.
     */
    public int sendEventEnabled;

    /**
     * Set through setLongOption key 21; clearStats resets it rather than a send.
     */
    public long bitRate;

    public int frangeSize;

    public int netSpeedLevel;

    public int videoModelVersion;

    /**
     * These four start points use Integer.MIN_VALUE to mean not recorded. recordTimePoint and
     * beginSession accept a value only while the field is <= 0, and a send returns them to the
     * sentinel. ptNewStart must be positive for sendEvent to send at all.
     */
    public long prepareBeforePlayStart;

    public long setdsStart;

    public long ptNewStart;

    public long psStart;

    public int radioMode;

    public boolean videoDisabled;

    public boolean audioDisabled;

    public int replayFlag;

    public int nnsrEnabled;

    public int atR;

    public int atRs;

    /**
     * Integer.MIN_VALUE until setIntOption key 24 supplies a value; reported as buffer_timeout.
     */
    public int bufferTimeout;

    /**
     * The callback given to the constructor, kept under its EventInfoSource type and cast back to
     * MediaPlayer2.LoggerEventCallback wherever player info is read. If it is null, sendEvent
     * skips all player-reported fields.
     */
    public final EventInfoSource playerStats;

    /**
     * Current session record. beginSession and the end of sendEvent each replace it, so values
     * written between a send and the next beginSession go into a record that beginSession then
     * drops.
     */
    public RequestParams event;

    /**
     * Error maps from addFetchRetryError; the first three are reported in ex as fetchretry0 to
     * fetchretry2.
     */
    public final ArrayList fetchRetryUrls;

    /**
     * ErrorInfo objects from addLocalDnsInfo, converted to maps at send time; the first three
     * become ldns0 to ldns2.
     */
    public final ArrayList ldnsInfos;

    /**
     * Error maps from onRetryError and onPlayError, emptied by clearStats; sendEvent picks the
     * entries to report from this list.
     */
    public final ArrayList errorInfos;

    /**
     * The list passed to setUrlList is held as is, so reset() empties the caller's list too. The
     * error counters only count while it holds at most one entry.
     */
    public ArrayList urlList;

    /**
     * Latest error map per source, under the keys player, api, localdns, httpdns and cdn. A later
     * error from the same source replaces the earlier one. Reported as merror.
     */
    public final HashMap reportParams;

    /**
     * True until onFirstFrame, and set back to true by beginSession and after a send. It decides
     * whether a session ending writes lt or et.
     */
    public boolean isFirstEvent;

    public final Context context;

    /**
     * Fields start at the defaults the send logic relies on: empty strings, -1 for unset settings,
     * and Integer.MIN_VALUE for unrecorded time points. The first record is built before isLive
     * can be set, so it is not live until markLive marks it.
     */
    public VideoEventLoggerImpl(Context context, MediaPlayer2.LoggerEventCallback loggerEventCallback) {
        this.sourceUrl = "";
        this.playUrl = "";
        this.videoId = "";
        this.initialResolution = "";
        this.initialQuality = "";
        this.proxyUrl = "";
        this.logText = "";
        this.hwDecode = 0;
        this.hwUser = 0;
        this.audioHwUser = 0;
        this.cacheFile = 0;
        this.cacheDir = "";
        this.filePath = "";
        this.fileKey = "";
        this.isAutoPlay = 0;
        this.decoderType = 0;
        this.usePreload = 0;
        this.loadCount = 0;
        this.looping = false;
        this.tag = "";
        this.subtag = "";
        this.audioFilterParams = null;
        this.p2pCdnType = -1;
        this.customP2pCdnType = -1;
        this.p2pUrl = "";
        this.p2pSdkVersion = "";
        this.durationOverride = 0;
        this.startTime = 0;
        this.width = 0;
        this.height = 0;
        this.reuseSocket = 0;
        this.disableAccurateStart = 0;
        this.surfaceSetTime = 0L;
        this.surfaceCode = null;
        this.networkTryCount = -1;
        this.bufferStartTime = 0L;
        this.asyncCodecId = -1;
        this.enableBash = 0;
        this.enableMdl = -1;
        this.playCount = 0;
        this.playErrorCount = 0;
        this.pauseDuration = 0L;
        this.fetchErrorCount = 0;
        this.errorCount = 0;
        this.pauseAccuTime = 0L;
        this.bufferAccuTime = 0L;
        this.switchResolutionCount = 0;
        this.seekCount = 0;
        this.pauseStartTime = 0L;
        this.accumulatedPauseTime = 0;
        this.pauseTimestamp = 0L;
        this.vpsAccum = 0;
        this.vdsAccum = 0;
        this.drmType = 0;
        this.drmTokenUrl = "";
        this.extraInfo = "";
        this.superRes = 0;
        this.mediacodecRender = -1;
        this.trState = 0;
        this.cpType = 0;
        this.sendEventEnabled = 1;
        this.bitRate = 0L;
        this.frangeSize = 0;
        this.netSpeedLevel = -1;
        this.videoModelVersion = -1;
        this.prepareBeforePlayStart = -2147483648L;
        this.setdsStart = -2147483648L;
        this.ptNewStart = -2147483648L;
        this.psStart = -2147483648L;
        this.radioMode = 0;
        this.videoDisabled = false;
        this.audioDisabled = false;
        this.replayFlag = 0;
        this.nnsrEnabled = 0;
        this.atR = 0;
        this.atRs = 0;
        this.bufferTimeout = Integer.MIN_VALUE;
        // Stored under the EventInfoSource type. Every later use casts it back, so the callback
        // must be a MediaPlayer2.LoggerEventCallback.
        this.playerStats = loggerEventCallback;
        this.event = new RequestParams(this.isLive);
        this.fetchRetryUrls = new ArrayList();
        this.ldnsInfos = new ArrayList();
        this.errorInfos = new ArrayList();
        this.urlList = new ArrayList();
        this.reportParams = new HashMap();
        this.isFirstEvent = true;
        this.context = context;
    }

    /**
     * A null argument leaves the previous model and videoInfo in place. The argument is cast to
     * VideoModelImpl, so any other IVideoModel implementation causes a ClassCastException. A model
     * without a video info list still gets duration, vtype and dynamic_type, with empty size and
     * codec maps.
     */
    public final void setVideoModel(IVideoModel videoModel) {
        if (videoModel == null) {
            return;
        }

        HashMap size = new HashMap();
        HashMap codec = new HashMap();
        VideoModelImpl videoModel2 = (VideoModelImpl) videoModel;
        if (videoModel2.hasVideoInfoList()) {
            List<VideoInfo> infoList = videoModel2.getVideoInfoList();
            if (infoList != null && infoList.size() > 0) {
                Iterator<VideoInfo> iterator = infoList.iterator();

                VideoInfo playerInfo;
                String key;
                while (iterator.hasNext()) {
                    playerInfo = (VideoInfo) iterator.next();
                    // Entries are keyed by their resolution string, so two entries with the same
                    // string keep only the later size and codec. Size comes from info field 12 and
                    // codec from field 8, stored boxed as the Long and String that sendEvent casts
                    // them back to.
                    key = playerInfo.resolution.toString(playerInfo.resolutionType);
                    size.put(key, playerInfo.getLongValue(12));
                    codec.put(key, playerInfo.getStringValue(8));
                }
            }
        }

        HashMap info = new HashMap();
        // sendEvent multiplies duration by 1000 into vd, so 15 becomes 15000, unless setDuration
        // has supplied a positive override.
        info.put("duration", videoModel2.getIntValue(3));
        info.put("size", size);
        info.put("codec", codec);
        info.put("vtype", videoModel2.getVideoType());
        info.put("dynamic_type", videoModel2.getDynamicType());
        this.videoInfo = info;
        this.videoModel = videoModel;
    }

    @Override
    public final void reset() {
        this.sourceUrl = "";
        this.isFirstEvent = true;
        this.fetchRetryUrls.clear();
        this.ldnsInfos.clear();
        this.errorInfos.clear();
        this.urlList.clear();
        this.playUrl = "";
        this.videoInfo = null;
        this.reportParams.clear();
        this.extraParams = null;
        this.headerParams = null;
        this.initialUrl = null;
        this.initialAudioUrl = null;
        this.initialHost = null;
        this.initialIp = null;
        this.initialResolution = null;
        this.initialQuality = null;
        this.logText = "";
        this.hwDecode = 0;
        this.hwUser = 0;
        this.audioHwUser = 0;
        this.cacheFile = 0;
        this.cacheDir = "";
        this.filePath = "";
        this.fileKey = "";
        this.decoderType = 0;
        this.usePreload = 0;
        this.tag = "";
        this.subtag = "";
        this.audioFilterParams = null;
        this.durationOverride = 0;
        this.startTime = 0;
        this.sourceType = null;
        this.fetchErrorCount = 0;
        this.playErrorCount = 0;
        this.errorCount = 0;
        this.pauseAccuTime = 0L;
        this.bufferAccuTime = 0L;
        this.pauseDuration = 0L;
        this.seekCount = 0;
        this.switchResolutionCount = 0;
        this.vdsAccum = 0;
        this.vpsAccum = 0;
        this.radioMode = 0;
        this.nnsrEnabled = 0;
        this.audioDisabled = false;
        this.videoDisabled = false;
    }

    @Override
    public final void setResolution(String videoId, String playUrl) {
        this.playUrl = playUrl;
        this.videoId = videoId;
    }

    @Override
    public final void setCustomInfo(String value) {
    }

    @Override
    public final void onCompletion() {
    }

    @Override
    public final void setFramesDropSetNum(int framesDropSetNum) {
        RequestParams params = this.event;
        if (params != null) {
            params.framesDropSetNum = framesDropSetNum;
        }
    }

    @Override
    public final void setAccurateStartMode(int mode) {
    }

    @Override
    public final void setEnableMdl(int enableMdl) {
        this.enableMdl = enableMdl;
    }

    @Override
    public final void setEnableBash(int enableBash) {
        this.enableBash = enableBash;
    }

    @Override
    public final void setSourceType(int playSource, String sourceUrl) {
        switch (playSource) {
            case 0:
                this.sourceType = "local_url";
                break;
            case 1:
                this.sourceType = "dir_url";
                break;
            case 2:
                this.sourceType = "playitem";
                break;
            case 3:
                this.sourceType = "preload";
                break;
            case 4:
                this.sourceType = "feed";
                break;
            case 5:
                this.sourceType = "vid";
                break;
            case 6:
                this.sourceType = "fd";
                break;
            case 7:
                this.sourceType = "mds";
        }

        this.sourceUrl = sourceUrl;
        this.playCount = 0;
    }

    @Override
    public final void setDeviceOpenedTime(int stype, long duration) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        switch (stype) {
            case 0:
                params.videoDeviceOpenedTime = duration;
                break;
            case 1:
                params.audioDeviceOpenedTime = duration;
        }

    }

    @Override
    public final void setDeviceStartTime(int stype, long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        switch (stype) {
            case 0:
                params.videoDeviceStartTime = time;
                break;
            case 1:
                params.audioDeviceStartTime = time;
        }
    }

    @Override
    public final void setDnsTime(int dnsMode, long dnsTime) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        if (params.dnsTime <= 0L) {
            params.dnsTime = dnsTime;
            params.dnsMod = dnsMode;
        }

    }

    @Override
    public final void setDnsStart(int dnsMode, long dnsStartTime) {
        RequestParams params = this.event;
        if (params != null) {
            params.dnsStartTime = dnsStartTime;
            params.dnsMod = dnsMode;
        }
    }

    @Override
    public final void setPlayerError(ErrorInfo playerError, String playUrl) {
        if (playerError != null) {
            HashMap valueMap = playerError.toMap();
            if (playUrl == null) {
                playUrl = "";
            }

            valueMap.put("url", playUrl);
            this.reportParams.put("player", valueMap);
        }
    }

    @Override
    public final void onFetchVideoInfo(IVideoModel videoModel, ErrorInfo playerError) {
        if (playerError != null) {
            this.reportParams.put("api", playerError.toMap());
        } else if (videoModel != null) {
            this.setVideoModel(videoModel);
            if (this.event.vt <= 0L) {
                this.event.at = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void setLocalDnsInfo(ErrorInfo playerError) {
        if (playerError != null) {
            this.reportParams.put("localdns", playerError.toMap());
        }
    }

    @Override
    public final void addLocalDnsInfo(ErrorInfo playerError) {
        this.ldnsInfos.add(playerError);
    }

    @Override
    public final void setHttpDnsInfo(ErrorInfo playerError) {
        if (playerError != null) {
            this.reportParams.put("httpdns", playerError.toMap());
        }
    }

    @Override
    public final void bufferStart(int startWhat, int bufferingPos) {
        if (this.urlList.size() <= 1) {
            switch (startWhat) {
                case 0:
                    ++this.fetchErrorCount;
                    break;
                case 1:
                    ++this.playErrorCount;
            }
        }

        if (this.event == null) {
            return;
        }
        this.setBufferingState(0, true);
        long str = System.currentTimeMillis();
        RequestParams params = this.event;
        if (params.firstBufferStartTime <= 0L) {
            params.firstBufferStartTime = str;
        }

        if (startWhat == 1) {
            this.bufferStartTime = str;
        }

        params.lbst = str;
    }

    @Override
    public final void bufferEnd(int startWhat) {
        if (this.event == null) {
            return;
        }
        this.setBufferingState(0, false);
        long endStr = System.currentTimeMillis();
        RequestParams params = this.event;
        if (params.firstBufferEndTime <= 0L) {
            params.firstBufferEndTime = endStr;
        }

        if (startWhat == 1) {
            long duration = this.bufferStartTime;
            if (duration > 0L && endStr >= duration) {
                this.pauseDuration += endStr - duration;
                this.bufferStartTime = 0L;
            }
        }

        params.lbet = endStr;
    }

    @Override
    public final void addPauseTime(long buffer_len) {
        if (this.event != null && buffer_len > 0L) {
            this.pauseAccuTime += buffer_len;
        }

    }

    @Override
    public final void addBufferTime(long buffer_len) {
        if (this.event != null && buffer_len > 0L) {
            this.bufferAccuTime += buffer_len;
        }

    }

    @Override
    public final long getPauseDuration() {
        return this.pauseDuration;
    }

    @Override
    public final void onSeekStart(int startWhat, int pos, boolean isSeekAble) {
        if (!isSeekAble) {
            ++this.seekCount;
            long firstPlayerInfo = System.currentTimeMillis();
            this.pauseTimestamp = firstPlayerInfo;
            RequestParams params = this.event;
            if (params != null) {
                params.lsst = firstPlayerInfo;
                params.lsp = pos;
            }

            this.pauseTimestamp = SystemClock.elapsedRealtime();
        }

        this.setBufferingState(2, true);
    }

    @Override
    public final void onSeekEnd() {
        this.setBufferingState(2, false);
        if (this.pauseTimestamp > 0L) {
            this.accumulatedPauseTime = (int) ((long) this.accumulatedPauseTime + (SystemClock.elapsedRealtime() - this.pauseTimestamp));
            this.pauseTimestamp = 0L;
            RequestParams params = this.event;
            if (params != null) {
                params.lset = System.currentTimeMillis();
            }
        }

    }

    @Override
    public final void onResolutionSwitched(boolean isSeekAble) {
        RequestParams player_stat_info = this.event;
        if (player_stat_info != null) {
            player_stat_info.ldet = System.currentTimeMillis();
        }

        this.setBufferingState(1, false);
    }

    @Override
    public final void onRetryError(ErrorInfo uiError, int errSrc) {
        if ((uiError.domain.equals("kTTVideoErrorDomainVideoOwnPlayer") || uiError.domain.equals("kTTVideoErrorDomainVideoOSPlayer")) && this.urlList.size() <= 1) {
            ++this.errorCount;
        }

        HashMap errorMap = uiError.toMap();
        errorMap.put("strategy", errSrc);
        errorMap.put("apiver", 0);
        this.errorInfos.add(errorMap);
        this.recordErrorOnce(uiError);
        this.accumulatePlayerStats();
    }

    @Override
    public final void addFetchRetryError(int MDLErrorCode, ErrorInfo playerError) {
        HashMap valueMap = playerError.toMap();
        valueMap.put("apiver", MDLErrorCode);
        this.fetchRetryUrls.add(valueMap);
    }

    @Override
    public final void onPlayError(ErrorInfo uiError) {
        HashMap valueMap = uiError.toMap();
        Integer strategy = 0;
        valueMap.put("strategy", strategy);
        valueMap.put("apiver", strategy);
        this.errorInfos.add(valueMap);
        if (!this.isFirstEvent || this.event.vt > 0L) {
            if ((uiError.domain.equals("kTTVideoErrorDomainVideoOwnPlayer") || uiError.domain.equals("kTTVideoErrorDomainVideoOSPlayer")) && this.urlList.size() <= 1) {
                ++this.errorCount;
            }

            this.event.et = System.currentTimeMillis();
        } else {
            this.event.lt = System.currentTimeMillis();
        }

        this.event.errt = uiError.getType();
        this.event.errc = uiError.code;
        this.recordErrorOnce(uiError);
        this.sendEvent(4);
    }

    @Override
    public final void setP2pUrl(String p2pUrl) {
        if (p2pUrl != null) {
            this.p2pUrl = p2pUrl;
        }

    }

    @Override
    public final void onFetchError(ErrorInfo uiError) {
        this.onFetchVideoInfo(null, uiError);
    }

    @Override
    public final void setExecuteTime(int excuteTime) {
    }

    @Override
    public final void switchResolution(String videoId, String playurl, boolean isPrivateVpn) {
        this.event.et = System.currentTimeMillis();
        if (!videoId.equals(playurl)) {
            ++this.switchResolutionCount;
        }

        this.playUrl = playurl;
        this.videoId = videoId;
        RequestParams player_stat_info = this.event;
        if (player_stat_info != null) {
            player_stat_info.ldst = System.currentTimeMillis();
        }

        this.setBufferingState(1, true);
    }

    @Override
    public final String getSourceType() {
        try {
            return this.sourceType;
        } catch (Throwable throwable) {
            CommonUtils.printStackIfFlag1(throwable);
            return "";
        }
    }

    @Override
    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public final long getLeaveDuration() {
        RequestParams player_stat_info = this.event;
        if (player_stat_info != null) {
            long st = player_stat_info.pt;
            if (st <= 0L) {
                return 0L;
            } else {
                long cet = player_stat_info.lt;
                return cet <= 0L ? 0L : cet - st;
            }
        } else {
            return 0L;
        }
    }

    @Override
    public final void play() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void setDuration(int durationOverride) {
        this.durationOverride = durationOverride;
    }

    @Override
    public final void setP2pPlayInfo(int minPlayNum, int playNum, int minSpeed, int probeSpeed) {
        RequestParams params = this.event;
        if (params != null) {
            params.p2pMinPlayNum = minPlayNum;
            params.p2pPlayNum = playNum;
            params.p2pMinSpeed = minSpeed;
            params.p2pProbeSpeed = probeSpeed;
        }

    }

    @Override
    public final void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void setReuseSocket(int reuseSocket) {
        this.reuseSocket = reuseSocket;
    }

    @Override
    public final void setHwCodecException(int hwCodecException) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.hwCodecException = hwCodecException;
    }

    @Override
    public final void setAccumulatedErrorCount(int count) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.accuErrc = count;
    }

    @Override
    public final void setTryErrorCount(int count) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.tryErrC = count;
    }

    @Override
    public final void setContainerFps(float containerFps) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.containerFps = containerFps;
    }

    @Override
    public final void setVideoOutFps(float videoOutFps) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.videoOutFps = videoOutFps;
    }

    @Override
    public final void setDropCount(int dropCount) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.dropCount = dropCount;
    }

    @Override
    public final void setFirstVideoFrameDecodeTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.firstVideoFrameDecodeTime = time;
    }

    @Override
    public final void setFirstVideoFrameRenderTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.firstVideoFrameRenderTime = time;
    }

    @Override
    public final void setCurrentPlayPosition(int position) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.curPlayPos = position;
    }

    @Override
    public final void setTrState(int trState) {
        this.trState = trState;
    }

    @Override
    public final void setVideoDecodeError(int drop_c_i) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        if (drop_c_i > 0) {
            params.vdErr = drop_c_i;
        }
    }

    @Override
    public final void setAudioDecodeError(int drop_c_a) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        if (drop_c_a > 0) {
            params.adErr = drop_c_a;
        }
    }

    @Override
    public final void setUrlList(ArrayList url_list) {
        this.urlList = url_list;
    }

    @Override
    public final void setProxyUrl(String proxyUrl) {
        this.proxyUrl = proxyUrl;
    }

    @Override
    public final void setHardwareDecode(int hwDecode) {
        this.hwDecode = hwDecode;
        this.hwUser = hwDecode;
    }

    @Override
    public final void setLogText(String logText) {
    }

    @Override
    public final void setDecoderType(int decoderType) {
        this.decoderType = decoderType;
    }

    @Override
    public final void appendLog(String internalCacheKey) {
        if (!TextUtils.isEmpty(internalCacheKey)) {
            this.logText = this.logText + internalCacheKey;
        }

    }

    @Override
    public final void setAbrGeneralInfo(HashMap abrGeneralInfo) {
        RequestParams params = this.event;
        if (params != null) {
            params.abrGeneralInfo = abrGeneralInfo;
        }
    }

    @Override
    public final void setAbrInfo(HashMap abr_info) {
        RequestParams params = this.event;
        if (params != null) {
            params.abrInfo = abr_info;
        }
    }

    @Override
    public final int getPlayErrorCount() {
        return this.playErrorCount;
    }

    @Override
    public final void setCacheFile(int cache_file) {
        this.cacheFile = cache_file;
    }

    @Override
    public final void setCacheInfo(int cache_file, String cacheDir, String filePath, String fileKey) {
        this.cacheFile = cache_file;
        if (cacheDir != null) {
            this.cacheDir = cacheDir;
        }
        if (filePath != null) {
            this.filePath = filePath;
        }
        if (fileKey != null) {
            this.fileKey = fileKey;
        }
    }

    @Override
    public final void markFinished() {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.finish = 1;
    }

    @Override
    public final void setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay ? 1 : 0;
    }

    @Override
    public final void markUsePreload() {
        this.usePreload = 1;
    }

    @Override
    public final void setPlayerCreateException(String preloadKey) {
        RequestParams params = this.event;
        if (params != null) {
            params.pluginException = 1;
            if (!TextUtils.isEmpty(preloadKey)) {
                params.playerCreateException = preloadKey;
            }
        }

    }

    @Override
    public final void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public final void setSubTag(String subTag) {
        this.subtag = subTag;
    }

    @Override
    public final void setPlaybackOptions(PlaybackOptions playParam) {
        if (this.event == null) {
            return;
        }
        this.audioFilterParams = new HashMap();
        audioFilterParams.put("AFMode", playParam.audioFallbackMode);
        audioFilterParams.put("pitch", playParam.pitch);
        audioFilterParams.put("speed", playParam.speed);
    }

    @Override
    public final void setLongOption(int key, long value) {
        RequestParams params;
        switch (key) {
            case 21:
                this.bitRate = value;
                return;
            default:
                return;
            case 66:
                params = this.event;
                params.audioDnsStartTime = value;
                return;
            case 67:
                params = this.event;
                params.formaterCreateTime = value;
                return;
            case 68:
                params = this.event;
                params.avformatOpenTime = value;
                return;
            case 69:
                params = this.event;
                params.demuxerCreateTime = value;
                return;
            case 70:
                params = this.event;
                params.decoderCreateTime = value;
                return;
            case 71:
                params = this.event;
                params.outletCreateTime = value;
                return;
            case 72:
                params = this.event;
                params.videoDecoderStartTime = value;
                return;
            case 73:
                params = this.event;
                params.audioDecoderStartTime = value;
                return;
            case 74:
                params = this.event;
                params.videoDecoderOpenedTime = value;
                return;
            case 75:
                params = this.event;
                params.audioDecoderOpenedTime = value;
                return;
            case 76:
                params = this.event;
                params.videoRenderFirstTime = value;
                return;
            case 77:
                params = this.event;
                params.audioRenderFirstTime = value;
                return;
            case 78:
                params = this.event;
                params.demuxerBeginTime = value;
        }
    }

    @Override
    public final void setIntOption(int key, int value) {
        switch (key) {
            case 11:
                this.radioMode = value;
                break;
            case 12:
                if (value == 1) {
                    this.videoDisabled = true;
                } else {
                    this.videoDisabled = false;
                }
                break;
            case 13:
                if (value == 1) {
                    this.audioDisabled = true;
                } else {
                    this.audioDisabled = false;
                }
                break;
            case 14:
                this.replayFlag = value;
                break;
            case 16:
                this.audioHwUser = value;
                break;
            case 24:
                this.bufferTimeout = value;
                break;
            case 59:
                this.frangeSize = value;
                break;
            case 60:
                this.netSpeedLevel = value;
                break;
            case 62:
                this.videoModelVersion = value;
                break;
            case 79:
                this.nnsrEnabled = value;
                break;
            case 80:
                this.atR = value;
                break;
            case 81:
                this.atRs = value;
        }

    }

    @Override
    public final void setPlayItemInfo(HashMap headerParams) {
        this.headerParams = headerParams;
    }

    @Override
    public final void setPreloadInfo(HashMap extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public final void setInitialUrls(String initialUrl, String initialAudioUrl) {
        this.initialUrl = initialUrl;
        this.initialAudioUrl = initialAudioUrl;
    }

    @Override
    public final void setInitialIp(String initialIp) {
        this.initialIp = initialIp;
    }

    @Override
    public final void setInitialHost(String initialHost) {
        this.initialHost = initialHost;
    }

    @Override
    public final void setInitialResolution(String initialResolution) {
        this.initialResolution = initialResolution;
    }

    @Override
    public final void setInitialQuality(String initialQuality) {
        this.initialQuality = initialQuality;
    }

    @Override
    public final void updateVideoModel(VideoModelImpl videoModel) {
        this.setVideoModel(videoModel);
    }

    @Override
    public final void setNetworkTryCount(int try_count) {
        this.networkTryCount = try_count;
    }

    @Override
    public final void setVideoRenderError(int videoRenderError) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }

        if (videoRenderError >= 0) {
            params.vrErr = videoRenderError;
        }

    }

    @Override
    public final String getTraceId() {
        return this.event != null ? this.event.traceId : null;
    }

    /**
     * Callers use state 0 for buffering, 1 for a resolution switch and 2 for a seek. Starting a
     * stall records the reason and the elapsedRealtime start. Any end clears both, whichever stall
     * began, so a seek ending during buffering also clears the buffering reason. A stall still
     * open at send time shows up in lv_reason and lv_bt.
     */
    public final void setBufferingState(int state, boolean isStalling) {
        RequestParams player_stat_info = this.event;
        if (player_stat_info == null) {
            return;
        }

        if (isStalling) {
            player_stat_info.lvReason = state;
            this.pauseStartTime = SystemClock.elapsedRealtime();
        } else {
            player_stat_info.lvReason = Integer.MIN_VALUE;
            this.pauseStartTime = 0L;
        }

    }

    @Override
    public final void stopEvent(int state) {
        if (this.isFirstEvent && this.event.pt > 0L && this.event.vt <= 0L) {
            if (this.event.lt <= 0L) {
                this.event.lt = System.currentTimeMillis();
            }
        } else {
            this.event.et = System.currentTimeMillis();
        }

        this.sendEvent(state);
    }

    @Override
    public final void endEvent(int state) {
        if (this.isFirstEvent && this.event.vt <= 0L) {
            this.event.lt = System.currentTimeMillis();
        } else {
            this.event.et = System.currentTimeMillis();
        }

        this.sendEvent(state);
    }

    @Override
    public final void setFetchInfo(long fetchEndTs, long fetchBeginTS, int foundBitMask) {
    }

    @Override
    public final void setWatchDuration(int watchDuration) {
        this.event.watchDur = watchDuration;
    }

    @Override
    public final void setCheckHijack(int checkHijack) {
        RequestParams params = this.event;
        if (params != null) {
            params.checkHijack = checkHijack;
        }
    }

    @Override
    public final void setVideoStatusCode(int vsc, String vsc_message) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.vsc = vsc;
        params.vscMessage = vsc_message;
        this.endEvent(5);
    }

    @Override
    public final void setVideoLength(long videoLength) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }

        params.videoLength = (int) videoLength;
    }

    @Override
    public final void setAudioLength(long audioLength) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.audioLength = (int) audioLength;
    }

    /**
     * Stores the error only while firErrc, firErrt and firErrcIn all still hold Integer.MIN_VALUE,
     * so the first error of a record wins until a new record replaces it.
     */
    public final void recordErrorOnce(ErrorInfo uiError) {
        RequestParams params = this.event;
        if (params != null && params.firErrc == Integer.MIN_VALUE && params.firErrt == Integer.MIN_VALUE && params.firErrcIn == Integer.MIN_VALUE) {
            params.firErrt = uiError.getType();
            this.event.firErrc = uiError.code;
            this.event.firErrcIn = uiError.internalCode;
        }
    }

    @Override
    public final void setVideoDecoderFps(int videoDecoderFPS) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.videoDecoderFps = videoDecoderFPS;
    }

    @Override
    public final void onReleased() {
    }

    @Override
    public final void setLoadStart(int loadStart) {
    }

    @Override
    public final void setSharp(int sharp) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.sharp = sharp;
    }

    @Override
    public final void setEncryptKey(String encKey) {
        RequestParams params = this.event;
        if (params != null) {
            params.encKey = encKey;
        }
    }

    @Override
    public final void setDnsEndTime(long dnsEndTime) {
        RequestParams params = this.event;
        if (params != null) {
            params.dnsEndTime = dnsEndTime;
        }
    }

    @Override
    public final void setGenerateP2pInfoStartTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }

        if (params.generateP2pInfoStartTime <= 0L) {
            params.generateP2pInfoStartTime = time;
        }
    }

    @Override
    public final void setGenerateP2pInfoEndTime(long outletReqTime) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }

        if (params.generateP2pInfoEndTime <= 0L) {
            params.generateP2pInfoEndTime = outletReqTime;
        }

    }

    @Override
    public final void setGetP2pUrlTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }

        if (params.getP2pUrlTime <= 0L) {
            params.getP2pUrlTime = time;
        }
    }

    @Override
    public final void setAsyncInit(int asyncInit, int asyncCodecId) {
        this.playSource = asyncInit;
        this.asyncCodecId = asyncCodecId;
    }

    @Override
    public final void setCustomP2pCdnType(int trState) {
        this.customP2pCdnType = trState;
    }

    @Override
    public final void setHijackCode(int seekStart) {
        RequestParams params = this.event;
        if (params != null && seekStart != -1) {
            if (params.firstHijackCode == -1) {
                params.firstHijackCode = seekStart;
            } else {
                params.lastHijackCode = seekStart;
            }
        }

    }

    @Override
    public final void setHijackRetry(int hijackRetry) {
        RequestParams params = this.event;
        if (params != null) {
            params.hijackRetry = hijackRetry;
        }
    }

    @Override
    public final void setVidCache(int vidCache) {
        RequestParams params = this.event;
        if (params != null) {
            params.vidCache = vidCache;
        }
    }

    @Override
    public final void setDisableAccurateStart(int method) {
        this.disableAccurateStart = method;
    }

    @Override
    public final void setHttpDnsEndTime(int HTTPDNSEndTime) {
    }

    @Override
    public final void setDrmType(int drmType) {
        this.drmType = drmType;
    }

    @Override
    public final void setDrmTokenUrl(String drmTokenUrl) {
        this.drmTokenUrl = drmTokenUrl;
    }

    @Override
    public final void setInternalIp(String internalIP) {
        if (this.event != null && !TextUtils.isEmpty(internalIP)) {
            this.event.internalIp = internalIP;
        }

    }

    @Override
    public final long getBufferedTime() {
        return -1L;
    }

    @Override
    public final long getPlayedTime() {
        return -1L;
    }

    @Override
    public final void markLive() {
        this.isLive = true;
        this.event.isLive = true;

    }

    @Override
    public final void setTranConnectTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.tranConnectTime = time;
    }

    @Override
    public final void setAudioDnsTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.audioDnsTime = time;
    }

    @Override
    public final void setTranFirstTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.tranFirstTime = time;
    }

    @Override
    public final void setAudioTranConnectTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.audioTranConnectTime = time;
    }

    @Override
    public final void setFirstAudioFrameRenderTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.firstAudioFrameRenderTime = time;
    }

    @Override
    public final void setFirstAudioFrameDecodeTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.firstAudioFrameDecodeTime = time;
    }

    @Override
    public final void setClockDiff(long clockDiff) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.clockDiff = clockDiff;
    }

    @Override
    public final void setAudioTranFirstTime(long time) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.audioTranFirstTime = time;
    }

    @Override
    public final void setDecodeVpls(long value) {
        RequestParams params = this.event;
        if (params != null) {
            params.dVpls = value;
        }
    }

    @Override
    public final void setDecodeApls(long value) {
        RequestParams params = this.event;
        if (params != null) {
            params.dApls = value;
        }
    }

    @Override
    public final void setVpls(long value) {
        RequestParams params = this.event;
        if (params != null) {
            params.vpls = value;
        }
    }

    @Override
    public final void setPlayerCreatedTime(long time) {
        RequestParams params = this.event;
        if (params != null && params.playerCreatedTime <= 0L) {
            params.playerCreatedTime = time;
        }
    }

    @Override
    public final void setCdnError(ErrorInfo cdnError, String url) {
        if (cdnError != null) {
            HashMap cdnInfo = cdnError.toMap();
            if (url == null) {
                url = "";
            }

            cdnInfo.put("url", url);
            this.reportParams.put("cdn", cdnInfo);
        }
    }

    @Override
    public final void setHwCodecName(String error) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        params.hwCodecName = error;
    }

    @Override
    public final void setP2pCdnType(int what) {
        this.p2pCdnType = what;
    }

    @Override
    public final void incrementLoadCount() {
        ++this.loadCount;
    }

    @Override
    public final void onFirstFrame() {
        this.isFirstEvent = false;
        RequestParams params = this.event;
        if (params.vt <= 0L) {
            this.event.vt = System.currentTimeMillis();
            EventInfoSource playerStats = this.playerStats;
            if (playerStats != null) {
                event.videoCodecProfile = ((MediaPlayer2.LoggerEventCallback) playerStats).getIntInfo(63);
                event.audioCodecProfile = ((MediaPlayer2.LoggerEventCallback) playerStats).getIntInfo(64);
            }
        }

    }

    @Override
    public final void onPrepareStart() {
        RequestParams params = this.event;
        if (params.vt <= 0L) {
            params.prepareStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onPrepareEnd() {
        RequestParams params = this.event;
        if (params.vt <= 0L) {
            params.prepareEndTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void setProxyCost(String proxyCost) {
    }

    @Override
    public final void setSpeed(double speed, int type) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }
        if (type != 0) {
            if (type == 1) {
                params.endSpeed = speed;
            }
        } else {
            params.vtSpeed = speed;
        }
    }

    @Override
    public final void setSuperRes(int superRes) {
        this.superRes = superRes;
    }

    @Override
    public final void setMediaCodecRender(int mediacodecRender) {
        this.mediacodecRender = mediacodecRender;
    }

    @Override
    public final void setFirstTimestamp(long timestamp) {
        RequestParams params = this.event;
        if (params == null) {
            return;
        }

        if (params.firstTimestamp <= 0L) {
            params.firstTimestamp = timestamp;
        }

    }

    @Override
    public final void recordPlayBeginTime() {
        if (this.event.pbt <= 0L) {
            this.event.pbt = System.currentTimeMillis();
        }

    }

    @Override
    public final void setCp(int cp) {
        this.cpType = cp;
    }

    @Override
    public final void setSendEventEnabled(int isPrefNearSam) {
        this.sendEventEnabled = isPrefNearSam;
    }

    @Override
    public final void setTrError(String trErr) {
        if (this.event != null && !TextUtils.isEmpty(trErr)) {
            this.event.trErr = trErr;
        }

    }

    @Override
    public final void setPlayLogId(String playLogId) {
        this.event.playLogId = playLogId;
    }

    @Override
    public final void setWidth(int width) {
        this.width = width;
    }

    @Override
    public final void setHeight(int height) {
        this.height = height;
    }

    @Override
    public final void setSurface(String surfaceCode) {
        if (TextUtils.isEmpty(this.surfaceCode)) {
            this.surfaceCode = surfaceCode;
        }
        if (this.surfaceSetTime <= 0L) {
            this.surfaceSetTime = System.currentTimeMillis();
        }
    }

    // Keys 63, 64 and 65 record the first setds, pt_new and prepare-before-play timestamps
    @Override
    public final void recordTimePoint(int key) {
        // The <= 0 test against the Integer.MIN_VALUE start lets only the first call per key stamp
        // a time, until a send resets the field. Other keys are ignored.
        long currentTimeMillis = System.currentTimeMillis();
        switch (key) {
            case 63:
                if (this.setdsStart <= 0L) {
                    this.setdsStart = currentTimeMillis;
                }
                break;
            case 64:
                if (this.ptNewStart <= 0L) {
                    this.ptNewStart = currentTimeMillis;
                }
                break;
            case 65:
                if (this.prepareBeforePlayStart <= 0L) {
                    this.prepareBeforePlayStart = currentTimeMillis;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRenderStart() {
    }

    @Override
    public final void setExtraString(String value) {
    }

    @Override
    public final String getExtraInfo() {
        return this.extraInfo;
    }

    @Override
    public final void accumulatePlayerStats() {
        EventInfoSource playerStats = this.playerStats;
        if (playerStats != null) {
            HashMap stats = ((MediaPlayer2.LoggerEventCallback) playerStats).getPlayerStats();
            if (stats != null) {
                int vpsValue = ((Long) stats.get("vps")).intValue();
                int vdsValue = ((Long) stats.get("vds")).intValue();
                this.vpsAccum += vpsValue;
                this.vdsAccum += vdsValue;
            }
        }
    }

    /**
     * lv_method is set from scence before the send checks. With sending disabled or no pt_new
     * point recorded, nothing is dispatched and the counters survive, but the record is still
     * replaced at the end and its contents discarded. Otherwise the record is filled in the order
     * model, player, logger fields, extras, then dispatched, and per-session state is reset.
     */
    public final void sendEvent(int scence) {
        this.event.lvMethod = scence;
        CommonUtils.logWhenFlag2("VideoEventLogger", "sendEvent pt_new:" + this.ptNewStart + ", mEvent:" + this.event + ", isSendEvent:" + this.sendEventEnabled);
        if (this.event != null && this.sendEventEnabled != 0 && this.ptNewStart > 0L) {
            int duration;
            int len;
            int vpsValue;
            int vdsValue;
            int singleVdsValue;
            // From the model data, vd is duration times 1000. vs is the size for videoId, or -1
            // when that resolution has none, and codec falls back to an empty string.
            if (this.videoInfo != null) {
                duration = (Integer) this.videoInfo.get("duration");
                this.event.vd = duration * 1000;
                Object sizeObj = ((Map) this.videoInfo.get("size")).get(this.videoId);
                len = sizeObj != null ? ((Long) sizeObj).intValue() : -1;

                this.event.vs = len;

                Map codecMap = (Map) this.videoInfo.get("codec");
                this.event.codec = (String) (codecMap.get(this.videoId) != null ? codecMap.get(this.videoId) : "");

                this.event.vtype = (String) this.videoInfo.get("vtype");
                this.event.dynamicType = (String) this.videoInfo.get("dynamic_type");
            }

            // The fields below, up to the duration override, come from the player callback. With
            // no callback, they keep whatever the setters wrote.
            if (this.playerStats != null) {
                MediaPlayer2.LoggerEventCallback callback = (MediaPlayer2.LoggerEventCallback) this.playerStats;
                HashMap versionInfo = callback.getVersionInfo();
                if (versionInfo != null) {
                    this.event.sv = (String) versionInfo.get("sv");
                    this.event.pv = (String) versionInfo.get("pv");
                    this.event.pc = (String) versionInfo.get("pc");
                    this.event.sdkVersion = (String) versionInfo.get("sdk_version");
                    this.event.ffv = (String) versionInfo.get("ffv");
                    this.event.vcnv = (String) versionInfo.get("vcnv");
                    this.event.trv = (String) versionInfo.get("trv");
                    this.event.abrv = (String) versionInfo.get("abrv");
                    this.event.prdtv = (String) versionInfo.get("prdtv");
                    this.event.prldv = (String) versionInfo.get("prldv");
                }

                HashMap stats = callback.getPlayerStats();
                if (stats != null) {
                    vpsValue = ((Long) stats.get("vps")).intValue();
                    vdsValue = ((Long) stats.get("vds")).intValue();
                    singleVdsValue = ((Long) stats.get("single_vds")).intValue();

                    // vps adds the current player's value to the sums from earlier retry errors.
                    // For vds, a looping session uses single_vds: a sum of 10 and single_vds of 4
                    // give 14, while the non-looping case adds vds instead.
                    this.event.vps = vpsValue + this.vpsAccum;
                    if (this.looping) {
                        this.event.vds = this.vdsAccum + singleVdsValue;
                    } else {
                        this.event.vds = this.vdsAccum + vdsValue;
                    }

                    // download_speed is unboxed from a Long.
                    this.event.downloadSpeed = (Long) stats.get("download_speed");
                }

                // A non-empty codec name from the player replaces the codec taken from the model.
                String codecName = callback.getStringInfo(0);
                if (!TextUtils.isEmpty(codecName)) {
                    this.event.codec = codecName;
                }

                this.event.renderType = callback.getStringInfo(1);
                this.appendLog(callback.getStringInfo(2));

                this.event.apiStr = callback.getStringInfo(3);
                this.event.netClient = callback.getStringInfo(4);

                this.event.loadState = callback.getIntInfo(22);
                this.event.playbackState = callback.getIntInfo(21);
                this.event.engineState = callback.getIntInfo(23);

                this.event.videoCodecNameId = callback.getIntInfo(24);
                this.event.audioCodecNameId = callback.getIntInfo(25);
                // Video codec name id 2 sets hwDecode to 1, and ids 3, 5, 6 and 7 set it to 0;
                // other ids leave the caller's setting. The field itself changes, so the change
                // carries into later sends.
                switch (this.event.videoCodecNameId) {
                    case 2:
                        this.hwDecode = 1;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                        this.hwDecode = 0;
                }

                this.event.formatType = callback.getIntInfo(49);
                this.event.isPrefNearSam = callback.getIntInfo(34);
                this.event.networkTimeout = callback.getIntInfo(35);
                this.event.isDisableShortSeek = callback.getIntInfo(36);
                // Filled from the player only when setInternalIp gave nothing; a missing player
                // value becomes an empty string.
                if (this.event.internalIp == null) {
                    String internalIp = callback.getStringInfo(5);
                    this.event.internalIp = internalIp == null ? "" : internalIp;
                }

                String stringInfo = callback.getStringInfo(33);
                if (!TextUtils.isEmpty(stringInfo)) {
                    this.event.mdlLoaderType = stringInfo;
                }

                stringInfo = callback.getStringInfo(37);
                if (!TextUtils.isEmpty(stringInfo)) {
                    this.event.mdlVersion = stringInfo;
                }

                // When this record has no DNS time, the player's value is taken and the mode is
                // forced to 1.
                if (this.event.dnsTime <= 0L) {
                    this.event.dnsMod = 1;
                    this.event.dnsTime = callback.getLongInfo(7);
                }

                long longInfo;
                // Connect and first-data times are taken only if later than pt; with pt 1000, a
                // reported 900 is dropped and the field stays 0. The audio variants below use the
                // same test, but the audio DNS time does not.
                if (this.event.tranConnectTime <= 0L) {
                    longInfo = callback.getLongInfo(10);
                    if (longInfo > this.event.pt) {
                        this.event.tranConnectTime = longInfo;
                    }
                }

                if (this.event.tranFirstTime <= 0L) {
                    longInfo = callback.getLongInfo(11);
                    if (longInfo > this.event.pt) {
                        this.event.tranFirstTime = longInfo;
                    }
                }

                if (this.event.audioDnsTime <= 0L) {
                    this.event.audioDnsTime = callback.getLongInfo(51);
                }

                if (this.event.audioTranConnectTime <= 0L) {
                    longInfo = callback.getLongInfo(52);
                    if (longInfo > this.event.pt) {
                        this.event.audioTranConnectTime = longInfo;
                    }
                }

                if (this.event.audioTranFirstTime <= 0L) {
                    longInfo = callback.getLongInfo(53);
                    if (longInfo > this.event.pt) {
                        this.event.audioTranFirstTime = longInfo;
                    }
                }

                // The frame, device, prepared and started times are taken from the player only
                // while still <= 0, so values already set by setters win.
                if (this.event.firstVideoFrameRenderTime <= 0L) {
                    this.event.firstVideoFrameRenderTime = callback.getLongInfo(12);
                }

                if (this.event.firstAudioFrameRenderTime <= 0L) {
                    this.event.firstAudioFrameRenderTime = callback.getLongInfo(13);
                }

                if (this.event.firstVideoFrameDecodeTime <= 0L) {
                    this.event.firstVideoFrameDecodeTime = callback.getLongInfo(14);
                }

                if (this.event.firstAudioFrameDecodeTime <= 0L) {
                    this.event.firstAudioFrameDecodeTime = callback.getLongInfo(15);
                }

                if (this.event.videoDeviceStartTime <= 0L) {
                    this.event.videoDeviceStartTime = callback.getLongInfo(17);
                }

                if (this.event.audioDeviceStartTime <= 0L) {
                    this.event.audioDeviceStartTime = callback.getLongInfo(16);
                }

                if (this.event.videoDeviceOpenedTime <= 0L) {
                    this.event.videoDeviceOpenedTime = callback.getLongInfo(19);
                }

                if (this.event.audioDeviceOpenedTime <= 0L) {
                    this.event.audioDeviceOpenedTime = callback.getLongInfo(18);
                }

                if (this.event.playPreparedTime <= 0L) {
                    this.event.playPreparedTime = callback.getLongInfo(38);
                }

                if (this.event.playStartedTime <= 0L) {
                    this.event.playStartedTime = callback.getLongInfo(39);
                }

                // These fields are overwritten from the player on every send.
                this.event.coreVolume = callback.getIntInfo(61);
                this.event.mute = callback.getIntInfo(27);
                this.event.apiVerFinal = callback.getIntInfo(30);
                this.event.chipBoard = callback.getStringInfo(31);
                this.event.chipHardware = callback.getStringInfo(32);
                this.event.avGap = callback.getLongInfo(54);
                this.event.moovPos = callback.getLongInfo(57);
                this.event.mdatPos = callback.getLongInfo(58);
                // Profiles are read here only if onFirstFrame did not already fill them.
                if (this.event.videoCodecProfile == Integer.MIN_VALUE) {
                    this.event.videoCodecProfile = callback.getIntInfo(63);
                }

                if (this.event.audioCodecProfile == Integer.MIN_VALUE) {
                    this.event.audioCodecProfile = callback.getIntInfo(64);
                }
            }

            // A positive override from setDuration replaces the model-derived vd.
            if (this.durationOverride > 0) {
                this.event.vd = this.durationOverride;
            }

            // apiver -1 and a null auth are written into every dispatched record.
            this.event.apiVer = -1;
            this.event.auth = null;
            this.event.startTime = this.startTime;
            this.event.reuseSocket = this.reuseSocket;
            this.event.disableAccurateStart = this.disableAccurateStart;
            this.event.surfaceSetTime = this.surfaceSetTime;
            this.event.surfaceCode = this.surfaceCode;
            this.event.vid = this.sourceUrl;
            this.event.vu = this.urlList;
            this.event.lf = this.playUrl;
            this.event.df = this.videoId;
            this.event.playType = 0;
            this.event.mError = this.reportParams;
            this.event.cacheFile = this.cacheFile;

            this.event.cacheDir = this.cacheDir;
            this.event.filePath = this.filePath;
            this.event.fileKey = this.fileKey;
            this.event.isStartPlayAutomatically = this.isAutoPlay;

            this.event.decoderType = this.decoderType;
            this.event.hw = this.hwDecode;
            this.event.hwUser = this.hwUser;
            this.event.audioHwUser = this.audioHwUser;
            this.event.usePreload = this.usePreload;
            this.event.superRes = this.superRes;
            this.event.mediacodecRender = this.mediacodecRender;
            this.event.lc = this.loadCount;
            if (TextUtils.isEmpty(this.tag)) {
                this.event.tag = "default";
            } else {
                this.event.tag = this.tag;
            }

            if (TextUtils.isEmpty(this.subtag)) {
                this.event.subtag = "default";
            } else {
                this.event.subtag = this.subtag;
            }

            this.event.width = this.width;
            this.event.height = this.height;

            this.event.p2pUrl = this.p2pUrl;
            this.event.p2pSdkVersion = this.p2pSdkVersion;
            this.event.p2pCdnType = this.p2pCdnType;
            this.event.customP2pCdnType = this.customP2pCdnType;
            this.event.asyncInit = this.playSource;
            this.event.asyncCodecId = this.asyncCodecId;
            this.event.sourceType = this.sourceType;
            this.event.playC = this.playCount;

            PlatformConfig.refresh();
            this.event.dnsServerIp = PlatformConfig.dnsServerIp;
            this.event.bc = this.fetchErrorCount;
            this.event.dbc = this.playErrorCount;
            this.event.br = this.errorCount;
            this.event.pauseAccuTime = this.pauseAccuTime;
            this.event.bufferAccuTime = this.bufferAccuTime;
            this.event.decoderBufferAccuTime = this.pauseDuration;
            this.event.seekCount = this.seekCount;
            this.event.switchResolutionC = this.switchResolutionCount;
            this.event.drmType = this.drmType;
            this.event.drmTokenUrl = this.drmTokenUrl;
            this.event.bitRate = this.bitRate;
            this.event.frangeSize = this.frangeSize;
            this.event.netSpeedLevel = this.netSpeedLevel;
            this.event.videoModelVersion = this.videoModelVersion;
            this.event.radioMode = this.radioMode;
            this.event.audioDisabled = this.audioDisabled;
            this.event.videoDisabled = this.videoDisabled;
            this.event.isReplay = this.replayFlag;
            this.event.enableNnsr = this.nnsrEnabled;
            this.event.atR = this.atR;
            this.event.atRs = this.atRs;
            this.event.tr = this.trState;
            this.event.cp = this.cpType;
            this.event.bufferTimeout = this.bufferTimeout;

            // Collects the extra lists and the log text into the map reported as ex.
            HashMap nativeUrl = new HashMap();

            int str;
            // At most three fetch retries and three local DNS entries are kept; five retries give
            // fetchretry0 to fetchretry2.
            for (int jsonObject = 0; jsonObject < this.fetchRetryUrls.size() && jsonObject < 3; ++jsonObject) {
                str = jsonObject;
                nativeUrl.put(String.format("fetchretry%d", str), this.fetchRetryUrls.get(jsonObject));
            }

            for (int jsonObject = 0; jsonObject < this.ldnsInfos.size() && jsonObject < 3; ++jsonObject) {
                str = jsonObject;
                nativeUrl.put(String.format("ldns%d", str), ((ErrorInfo) this.ldnsInfos.get(jsonObject)).toMap());
            }

            // Only the first two errors and the last one are reported
            for (int jsonObject = 0; jsonObject < this.errorInfos.size(); ++jsonObject) {
                str = jsonObject;
                // With five errors this keeps error0, error1 and error4; with one error, just
                // error0.
                if (str < 2 || str == this.errorInfos.size() - 1) {
                    nativeUrl.put(String.format("error%d", str), this.errorInfos.get(jsonObject));
                }
            }

            if (!TextUtils.isEmpty(this.logText)) {
                nativeUrl.put("log", this.logText);
            }

            // The log text is emptied whether or not it was added, so each record carries only
            // text appended since the last send.
            this.logText = "";
            this.event.ex = nativeUrl;
            this.extraInfo = nativeUrl.toString();

            // These optional values are copied only when non-null, leaving the record's own values
            // otherwise.
            if (this.extraParams != null) {
                this.event.preload = this.extraParams;
            }

            if (this.headerParams != null) {
                this.event.playItem = this.headerParams;
            }

            if (this.initialUrl != null) {
                this.event.initialUrl = this.initialUrl;
            }

            if (this.initialAudioUrl != null) {
                this.event.initAudioUrl = this.initialAudioUrl;
            }

            if (this.initialHost != null) {
                this.event.initialHost = this.initialHost;
            }

            if (this.initialIp != null) {
                this.event.initialIp = this.initialIp;
            }

            if (this.initialResolution != null) {
                this.event.initialResolution = this.initialResolution;
            }

            if (this.initialQuality != null) {
                this.event.initialQuality = this.initialQuality;
            }

            if (this.proxyUrl != null) {
                this.event.proxyUrl = this.proxyUrl;
            }

            if (this.audioFilterParams != null) {
                this.event.playParam = this.audioFilterParams;
            }

            this.event.enableBash = this.enableBash;
            this.event.enableMdl = this.enableMdl;
            this.event.networkTryCount = this.networkTryCount;

            this.event.coldStart = coldStartFlag;
            coldStartFlag = 0;

            // A seek end older than the latest seek start means that seek never ended, so lset
            // becomes the sentinel. lsst 5000 with lset 3000 reports lset as Integer.MIN_VALUE.
            // The resolution-switch pair below gets the same treatment.
            if (this.event.lset < this.event.lsst) {
                this.event.lset = -2147483648L;
            }

            // A buffering that has not ended yet is counted up to now
            if (this.event.lbet < this.event.lbst) {
                this.event.lbet = -2147483648L;
                // With lbst 8000 and now 8600, 600 is added to the record's bufferAccuTime; the
                // logger's own total is unchanged.
                long pending = System.currentTimeMillis() - this.event.lbst;
                if (pending > 0L) {
                    this.event.bufferAccuTime += pending;
                }
            }

            if (this.event.ldet < this.event.ldst) {
                this.event.ldet = -2147483648L;
            }

            // The recorded start points are copied as they stand, so an unrecorded point is
            // reported as Integer.MIN_VALUE.
            this.event.prepareBeforePlayTime = this.prepareBeforePlayStart;

            this.event.setDataSourceTime = this.setdsStart;
            this.event.ptNew = this.ptNewStart;
            this.event.psTime = this.psStart;

            // When a model is set and the record carries an error type, vid_info maps each
            // resolution string, formatted with the model's int value 7, to its url.
            if (videoModel != null && event.errt != Integer.MIN_VALUE) {
                Resolution[] resolutions = ((VideoModelImpl) videoModel).getResolutions();
                if (resolutions != null) {
                    int defaultFormat = ((VideoModelImpl) videoModel).getIntValue(7);
                    HashMap videoInfo = new HashMap<>();
                    for (Resolution r : resolutions) {
                        String rs = r.toString(defaultFormat);
                        videoInfo.put(rs, ((VideoModelImpl) videoModel).getUrl(r));
                    }
                    HashMap info = new HashMap<>();
                    info.put("url", videoInfo);
                    event.vidInfo = info;
                }
            }

            // The play log id is taken from the "l" query parameter of the first known url
            parseLogId:
            if (TextUtils.isEmpty(this.event.playLogId)) {
                // The first non-empty url among initial url, proxy url and initial audio url is
                // URL-decoded; on a decoding error the raw string is searched. The value runs from
                // after &l= to the next &, or to the end, so a=1&l=abc&b=2 gives abc. A match at
                // index 0 or a ?l= form is not taken, and the other urls are not tried.
                String urlInfo = "";
                if (!TextUtils.isEmpty(this.initialUrl)) {
                    urlInfo = this.initialUrl;
                } else if (!TextUtils.isEmpty(this.proxyUrl)) {
                    urlInfo = this.proxyUrl;
                } else if (!TextUtils.isEmpty(this.initialAudioUrl)) {
                    urlInfo = this.initialAudioUrl;
                } else {
                    break parseLogId;
                }

                try {
                    urlInfo = URLDecoder.decode(urlInfo, "UTF-8");
                } catch (UnsupportedEncodingException e2) {
                    CommonUtils.logWhenFlag6("VideoEventLogger", "exception:" + e2.toString());
                } catch (IllegalArgumentException e1) {
                    CommonUtils.logWhenFlag6("VideoEventLogger", "exception:" + e1.toString());
                }

                int logIndex = urlInfo.indexOf("&l=");
                if (logIndex > 0) {
                    int endIndex = urlInfo.indexOf("&", logIndex + 1);
                    String playid = "";
                    if (endIndex > 0) {
                        playid = (String) urlInfo.substring(logIndex + 3, endIndex);
                    } else {
                        playid = (String) urlInfo.substring(logIndex + 3);
                    }

                    this.event.playLogId = playid;
                }
            }

            // A stall still open at send time reports its length so far as lv_bt, cut to int.
            if (this.pauseStartTime > 0L) {
                this.event.lvBt = (int) (SystemClock.elapsedRealtime() - this.pauseStartTime);
            }

            // Only a positive seek total is copied; otherwise sat keeps the record's own value.
            if (this.accumulatedPauseTime > 0) {
                this.event.sat = this.accumulatedPauseTime;
            }

            if (DebugConfig.isEnabled()) {
                this.event.slDiff = System.currentTimeMillis() - System.currentTimeMillis();
            }

            // The runnable keeps this record object; the logger switches to a fresh record at the
            // end of this method.
            EventDispatcher.execute(new VideoEventLoggerImpl.EventRunnable(this.context, this.event, this));
            // Per-session counters, time points and surface data are reset only after a dispatched
            // send. playCount, videoModel and the settings fields carry over.
            this.isFirstEvent = true;
            this.fetchErrorCount = 0;
            this.playErrorCount = 0;
            this.errorCount = 0;
            this.pauseAccuTime = 0L;
            this.bufferAccuTime = 0L;
            this.pauseDuration = 0L;
            this.loadCount = 0;
            this.looping = false;
            this.switchResolutionCount = 0;
            this.seekCount = 0;
            this.pauseTimestamp = 0L;
            this.accumulatedPauseTime = 0;
            this.prepareBeforePlayStart = -2147483648L;
            this.setdsStart = -2147483648L;
            this.ptNewStart = -2147483648L;
            this.psStart = -2147483648L;
            this.radioMode = 0;
            this.audioDisabled = false;
            this.videoDisabled = false;
            this.replayFlag = 0;
            this.atR = 0;
            this.atRs = 0;
            this.surfaceCode = null;
            this.surfaceSetTime = 0L;
        }

        if (this.playerStats != null) {
            ((MediaPlayer2.LoggerEventCallback) this.playerStats).getIntInfo(48);
        }
        // A fresh record replaces the current one on every call, whether or not it was sent.
        this.event = new RequestParams(this.isLive);
    }

    @Override
    public final void beginSession(long startTs, String videoId, String playAuth) {
        this.clearStats();
        RequestParams params = new RequestParams(this.isLive);
        this.event = params;
        params.vid = videoId;
        params.pt = startTs;
        if (this.psStart <= 0L) {
            this.psStart = startTs;
        }

        this.isFirstEvent = true;
        params.traceId = g.h(playAuth);
        RequestParams evt = this.event;
        evt.isLive = this.isLive;
        evt.prepareStartTime = 0L;
        evt.prepareEndTime = 0L;
        evt.dnsTime = 0L;
        evt.tranConnectTime = 0L;
        evt.tranFirstTime = 0L;
        evt.audioDnsTime = 0L;
        evt.audioTranConnectTime = 0L;
        evt.audioTranFirstTime = 0L;
        evt.firstVideoFrameRenderTime = 0L;
        evt.firstAudioFrameRenderTime = 0L;
        evt.firstVideoFrameDecodeTime = 0L;
        evt.firstAudioFrameDecodeTime = 0L;
        evt.videoDeviceStartTime = 0L;
        evt.audioDeviceStartTime = 0L;
        evt.videoDeviceOpenedTime = 0L;
        evt.audioDeviceOpenedTime = 0L;
        ++this.playCount;
        evt.lsst = -2147483648L;
        evt.lset = -2147483648L;
        evt.lbst = -2147483648L;
        evt.lbet = -2147483648L;
        evt.ldst = -2147483648L;
        evt.ldet = -2147483648L;
        evt.lsp = Integer.MIN_VALUE;
    }

    /**
     * Runs in beginSession and from EventRunnable after it posts a record. bitRate is cleared here
     * rather than after a send.
     */
    public final void clearStats() {
        this.fetchRetryUrls.clear();
        this.ldnsInfos.clear();
        this.errorInfos.clear();
        this.reportParams.clear();
        this.vpsAccum = 0;
        this.vdsAccum = 0;
        this.bitRate = 0L;
    }

    /**
     * Turns one finished record into the flat key map and JSON that VideoEventManager receives.
     * The handler is bound to the main looper at construction.
     */
    public static final class EventRunnable implements Runnable {
        public final RequestParams event;
        public final Context context;
        public final VideoEventLoggerImpl logger;
        public final Handler handler;

        public EventRunnable(Context context, RequestParams event, VideoEventLoggerImpl logger) {
            this.event = event;
            this.context = context;
            this.logger = logger;
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public final void run() {
            RequestParams evt = this.event;
            if (evt == null) {
                return;
            }
            // Volume is read when the runnable runs, not when sendEvent filled the record.
            evt.volume = (int) CacheDirUtil.getVolume(this.context);

            // A null or empty p2pLoadInfo is reported as an empty string.
            if (TextUtils.isEmpty(this.event.p2pLoadInfo)) {
                synchronized (LoadInfoStore.lock) {
                }

                this.event.p2pLoadInfo = "";
            }

            HashMap map = new HashMap();
            RequestParams.putString("log_type", "video_playq", map);
            RequestParams.putInt(map, "vsc", this.event.vsc);
            RequestParams.putString("vsc_message", this.event.vscMessage, map);
            RequestParams.putString("sdk_version", this.event.sdkVersion, map);
            RequestParams.putInt(map, "plugin_exception", this.event.pluginException);
            RequestParams.putString("sv", this.event.sv, map);
            RequestParams.putString("pv", this.event.pv, map);
            RequestParams.putString("pc", this.event.pc, map);
            RequestParams.putString("ffv", this.event.ffv, map);
            RequestParams.putString("vcnv", this.event.vcnv, map);
            RequestParams.putString("trv", this.event.trv, map);
            RequestParams.putString("prldv", this.event.prldv, map);
            RequestParams.putString("abrv", this.event.abrv, map);
            RequestParams.putString("prdtv", this.event.prdtv, map);
            RequestParams.putString("v", this.event.vid, map);
            RequestParams.putInt(map, "play_type", this.event.playType);
            RequestParams.putLong(map, "pt", this.event.pt);
            RequestParams.putLong(map, "at", this.event.at);
            RequestParams.putLong(map, "prepare_start_time", this.event.prepareStartTime);
            RequestParams.putLong(map, "prepare_end_time", this.event.prepareEndTime);
            RequestParams.putLong(map, "play_preparedt", this.event.playPreparedTime);
            RequestParams.putLong(map, "play_startedt", this.event.playStartedTime);
            RequestParams.putLong(map, "vt", this.event.vt);
            RequestParams.putLong(map, "et", this.event.et);
            RequestParams.putLong(map, "lt", this.event.lt);
            // bft is written as Integer.MIN_VALUE on every record.
            RequestParams.putLong(map, "bft", -2147483648L);
            RequestParams.putInt(map, "bc", this.event.bc);
            RequestParams.putInt(map, "dbc", this.event.dbc);
            RequestParams.putInt(map, "br", this.event.br);
            RequestParams.putList(map, "vu", this.event.vu);
            RequestParams.putInt(map, "vd", this.event.vd);
            RequestParams.putInt(map, "vs", this.event.vs);
            RequestParams.putInt(map, "vps", this.event.vps);
            RequestParams.putInt(map, "vds", this.event.vds);
            RequestParams.putInt(map, "width", this.event.width);
            RequestParams.putInt(map, "height", this.event.height);
            RequestParams.putInt(map, "super_res", this.event.superRes);
            RequestParams.putInt(map, "async_init", this.event.asyncInit);
            RequestParams.putInt(map, "async_codec_id", this.event.asyncCodecId);
            RequestParams.putLong(map, "download_speed", this.event.downloadSpeed);
            RequestParams.putInt(map, "video_preload_size", this.event.videoPreloadSize);
            RequestParams.putInt(map, "errt", this.event.errt);
            RequestParams.putInt(map, "errc", this.event.errc);
            RequestParams.putString("df", this.event.df, map);
            RequestParams.putString("lf", this.event.lf, map);
            RequestParams.putString("codec", this.event.codec, map);
            RequestParams.putString("render_type", this.event.renderType, map);
            RequestParams.putMap("merror", map, this.event.mError);
            RequestParams.putInt(map, "hijack", this.event.hijack);
            RequestParams.putInt(map, "hw", this.event.hw);
            RequestParams.putInt(map, "hw_user", this.event.hwUser);
            RequestParams.putInt(map, "audio_hw_user", this.event.audioHwUser);
            RequestParams.putInt(map, "cache_file", this.event.cacheFile);
            RequestParams.putInt(map, "decoder_type", this.event.decoderType);
            RequestParams.putInt(map, "use_preload", this.event.usePreload);
            RequestParams.putLong(map, "dns_t", this.event.dnsTime);
            RequestParams.putLong(map, "tran_ct", this.event.tranConnectTime);
            RequestParams.putLong(map, "tran_ft", this.event.tranFirstTime);
            RequestParams.putLong(map, "a_dns_t", this.event.audioDnsTime);
            RequestParams.putLong(map, "a_tran_ct", this.event.audioTranConnectTime);
            RequestParams.putLong(map, "a_tran_ft", this.event.audioTranFirstTime);
            RequestParams.putLong(map, "re_f_videoframet", this.event.firstVideoFrameRenderTime);
            RequestParams.putLong(map, "de_f_videoframet", this.event.firstVideoFrameDecodeTime);
            RequestParams.putLong(map, "re_f_audioframet", this.event.firstAudioFrameRenderTime);
            RequestParams.putLong(map, "de_f_audioframet", this.event.firstAudioFrameDecodeTime);
            RequestParams.putLong(map, "bu_acu_t", this.event.bufferAccuTime);
            RequestParams.putLong(map, "de_bu_acu_t", this.event.decoderBufferAccuTime);
            RequestParams.putLong(map, "pause_acu_t", this.event.pauseAccuTime);
            RequestParams.putString("internal_ip", this.event.internalIp, map);
            RequestParams.putInt(map, "accu_errc", this.event.accuErrc);
            RequestParams.putInt(map, "try_err_c", this.event.tryErrC);
            RequestParams.putString("tag", this.event.tag, map);
            RequestParams.putString("subtag", this.event.subtag, map);
            RequestParams.putMap("ex", map, this.event.ex);
            RequestParams.putLong(map, "first_buf_startt", this.event.firstBufferStartTime);
            RequestParams.putLong(map, "first_buf_endt", this.event.firstBufferEndTime);
            RequestParams.putLong(map, "cur_play_pos", this.event.curPlayPos);
            RequestParams.putInt(map, "load_state", this.event.loadState);
            RequestParams.putInt(map, "playback_state", this.event.playbackState);
            RequestParams.putInt(map, "engine_state", this.event.engineState);
            RequestParams.putFloat(map, "video_out_fps", this.event.videoOutFps);
            RequestParams.putFloat(map, "container_fps", this.event.containerFps);
            RequestParams.putInt(map, "video_decoder_fps", this.event.videoDecoderFps);
            RequestParams.putLong(map, "clock_diff", this.event.clockDiff);
            RequestParams.putInt(map, "drop_count", this.event.dropCount);
            RequestParams.putLong(map, "video_device_opened_t", this.event.videoDeviceOpenedTime);
            RequestParams.putLong(map, "audio_device_opened_t", this.event.audioDeviceOpenedTime);
            RequestParams.putLong(map, "generate_p2p_info_start_t", this.event.generateP2pInfoStartTime);
            RequestParams.putLong(map, "generate_p2p_info_end_t", this.event.generateP2pInfoEndTime);
            RequestParams.putLong(map, "get_p2p_url_t", this.event.getP2pUrlTime);
            RequestParams.putInt(map, "finish", this.event.finish);
            RequestParams.putString("cache_dir", this.event.cacheDir, map);
            RequestParams.putString("file_path", this.event.filePath, map);
            RequestParams.putString("file_key", this.event.fileKey, map);
            RequestParams.putInt(map, "is_start_play_automatically", this.event.isStartPlayAutomatically);
            RequestParams.putString("player_create_exception", this.event.playerCreateException, map);
            RequestParams.putMap("preload", map, this.event.preload);
            RequestParams.putMap("playitem", map, this.event.playItem);
            RequestParams.putString("custom_str", this.event.customStr, map);
            RequestParams.putString("initial_url", this.event.initialUrl, map);
            RequestParams.putString("init_audio_url", this.event.initAudioUrl, map);
            RequestParams.putString("initial_host", this.event.initialHost, map);
            RequestParams.putString("initial_ip", this.event.initialIp, map);
            RequestParams.putString("initial_resolution", this.event.initialResolution, map);
            RequestParams.putString("initial_quality", this.event.initialQuality, map);
            RequestParams.putInt(map, "apiver", this.event.apiVer);
            RequestParams.putString("auth", this.event.auth, map);
            RequestParams.putInt(map, "apiver_final", this.event.apiVerFinal);
            RequestParams.putMap("playparam", map, this.event.playParam);
            RequestParams.putString("vtype", this.event.vtype, map);
            RequestParams.putString("dynamic_type", this.event.dynamicType, map);
            RequestParams.putInt(map, "lc", this.event.lc);
            RequestParams.putInt(map, "switch_resolution_c", this.event.switchResolutionC);
            RequestParams.putInt(map, "watch_dur", this.event.watchDur);
            RequestParams.putInt(map, "sc", this.event.seekCount);
            RequestParams.putInt(map, "vid_cache", this.event.vidCache);
            RequestParams.putInt(map, "p2p_cdn_type", this.event.p2pCdnType);
            RequestParams.putInt(map, "custom_p2p_cdn_type", this.event.customP2pCdnType);
            RequestParams.putString("p2p_url", this.event.p2pUrl, map);
            RequestParams.putString("p2p_load_info", this.event.p2pLoadInfo, map);
            RequestParams.putString("p2p_sdk_version", this.event.p2pSdkVersion, map);
            RequestParams.putInt(map, "start_time", this.event.startTime);
            RequestParams.putInt(map, "reuse_socket", this.event.reuseSocket);
            RequestParams.putInt(map, "disable_accurate_start", this.event.disableAccurateStart);
            RequestParams.putInt(map, "audio_codec_nameId", this.event.audioCodecNameId);
            RequestParams.putInt(map, "video_codec_nameId", this.event.videoCodecNameId);
            RequestParams.putInt(map, "format_type", this.event.formatType);
            RequestParams.putLong(map, "surface_set_time", this.event.surfaceSetTime);
            RequestParams.putString("surface_code", this.event.surfaceCode, map);
            RequestParams.putInt(map, "frames_drop_set_num", this.event.framesDropSetNum);
            RequestParams.putLong(map, "video_device_start_t", this.event.videoDeviceStartTime);
            RequestParams.putLong(map, "audio_device_start_t", this.event.audioDeviceStartTime);
            RequestParams.putInt(map, "video_length", this.event.videoLength);
            RequestParams.putInt(map, "audio_length", this.event.audioLength);
            RequestParams.putLong(map, "de_s_videoframet", this.event.deSVideoFrameTime);
            RequestParams.putString("extern_log_from_app", this.event.externLogFromApp, map);
            RequestParams.putString("api_str", this.event.apiStr, map);
            RequestParams.putString("net_client", this.event.netClient, map);
            RequestParams.putInt(map, "fetch_lv", this.event.fetchLv);
            RequestParams.putInt(map, "volume", this.event.volume);
            RequestParams.putInt(map, "core_volume", this.event.coreVolume);
            RequestParams.putInt(map, "mute", this.event.mute);
            RequestParams.putString("source_type", this.event.sourceType, map);
            RequestParams.putInt(map, "sharp", this.event.sharp);
            RequestParams.putString("dns_server_ip", this.event.dnsServerIp, map);
            RequestParams.putMap("abr_info", map, this.event.abrInfo);
            RequestParams.putMap("abr_general_info", map, this.event.abrGeneralInfo);
            RequestParams.putString("enc_key", this.event.encKey, map);
            RequestParams.putInt(map, "play_c", this.event.playC);
            RequestParams.putString("hw_codec_name", this.event.hwCodecName, map);
            RequestParams.putInt(map, "hw_codec_exception", this.event.hwCodecException);
            RequestParams.putString("proxy_url", this.event.proxyUrl, map);
            RequestParams.putInt(map, "enable_bash", this.event.enableBash);
            RequestParams.putInt(map, "enable_mdl", this.event.enableMdl);
            RequestParams.putInt(map, "network_try_count", this.event.networkTryCount);
            RequestParams.putString("chipboard", this.event.chipBoard, map);
            RequestParams.putString("chiphardware", this.event.chipHardware, map);
            RequestParams.putInt(map, "buffer_timeout", this.event.bufferTimeout);
            RequestParams.putLong(map, "dns_start_t", this.event.dnsStartTime);
            RequestParams.putLong(map, "dns_end_t", this.event.dnsEndTime);
            RequestParams.putLong(map, "player_created_t", this.event.playerCreatedTime);
            RequestParams.putInt(map, "fir_errt", this.event.firErrt);
            RequestParams.putInt(map, "fir_errc", this.event.firErrc);
            RequestParams.putInt(map, "fir_errc_in", this.event.firErrcIn);
            RequestParams.putMap("vid_info", map, this.event.vidInfo);
            RequestParams.putInt(map, "lv_reason", this.event.lvReason);
            RequestParams.putInt(map, "lv_bt", this.event.lvBt);
            RequestParams.putInt(map, "lv_method", this.event.lvMethod);
            RequestParams.putInt(map, "sat", this.event.sat);
            RequestParams.putLong(map, "lsst", this.event.lsst);
            RequestParams.putLong(map, "lset", this.event.lset);
            RequestParams.putLong(map, "lbst", this.event.lbst);
            RequestParams.putLong(map, "lbet", this.event.lbet);
            RequestParams.putLong(map, "ldst", this.event.ldst);
            RequestParams.putLong(map, "ldet", this.event.ldet);
            RequestParams.putInt(map, "lsp", this.event.lsp);
            RequestParams.putLong(map, "sl_diff", this.event.slDiff);
            RequestParams.putString("trace_id", this.event.traceId, map);
            RequestParams.putLong(map, "vpls", this.event.vpls);
            RequestParams.putLong(map, "d_vpls", this.event.dVpls);
            RequestParams.putLong(map, "d_apls", this.event.dApls);
            RequestParams.putInt(map, "network_timeout", this.event.networkTimeout);
            RequestParams.putInt(map, "is_pref_near_sam", this.event.isPrefNearSam);
            RequestParams.putInt(map, "mediacodec_render", this.event.mediacodecRender);
            RequestParams.putInt(map, "is_disable_short_seek", this.event.isDisableShortSeek);
            RequestParams.putInt(map, "check_hijack", this.event.checkHijack);
            RequestParams.putInt(map, "hijack_retry", this.event.hijackRetry);
            RequestParams.putInt(map, "first_hijack_code", this.event.firstHijackCode);
            RequestParams.putInt(map, "last_hijack_code", this.event.lastHijackCode);
            RequestParams.putInt(map, "drm_type", this.event.drmType);
            RequestParams.putString("drm_token_url", this.event.drmTokenUrl, map);
            RequestParams.putString("mdl_loader_type", this.event.mdlLoaderType, map);
            RequestParams.putString("mdl_version", this.event.mdlVersion, map);
            RequestParams.putInt(map, "dns_mod", this.event.dnsMod);
            RequestParams.putInt(map, "vd_err", this.event.vdErr);
            RequestParams.putInt(map, "ad_err", this.event.adErr);
            RequestParams.putInt(map, "vr_err", this.event.vrErr);
            RequestParams.putFloat(map, "vt_speed", (float) this.event.vtSpeed);
            RequestParams.putFloat(map, "end_speed", (float) this.event.endSpeed);
            RequestParams.putInt(map, "super_res", this.event.superRes);
            RequestParams.putInt(map, "mediacodec_render", this.event.mediacodecRender);
            RequestParams.putInt(map, "tr", this.event.tr);
            RequestParams.putString("tr_err", this.event.trErr, map);
            RequestParams.putLong(map, "pbt", this.event.pbt);
            RequestParams.putInt(map, "cp", this.event.cp);
            RequestParams.putLong(map, "bit_rate", this.event.bitRate);
            RequestParams.putInt(map, "cold_start", this.event.coldStart);
            RequestParams.putLong(map, "av_gap", this.event.avGap);
            RequestParams.putLong(map, "moov_pos", this.event.moovPos);
            RequestParams.putLong(map, "mdat_pos", this.event.mdatPos);
            RequestParams.putInt(map, "frange_size", this.event.frangeSize);
            RequestParams.putInt(map, "net_speed_level", this.event.netSpeedLevel);
            RequestParams.putInt(map, "video_model_version", this.event.videoModelVersion);
            RequestParams.putInt(map, "p2p_play_num", this.event.p2pPlayNum);
            RequestParams.putInt(map, "p2p_min_play_num", this.event.p2pMinPlayNum);
            RequestParams.putInt(map, "p2p_min_speed", this.event.p2pMinSpeed);
            RequestParams.putInt(map, "p2p_probe_speed", this.event.p2pProbeSpeed);
            RequestParams.putLong(map, "prepare_before_play_t", this.event.prepareBeforePlayTime);
            RequestParams.putLong(map, "setds_t", this.event.setDataSourceTime);
            RequestParams.putLong(map, "ps_t", this.event.psTime);
            RequestParams.putLong(map, "pt_new", this.event.ptNew);
            RequestParams.putLong(map, "a_dns_start_t", this.event.audioDnsStartTime);
            RequestParams.putLong(map, "formater_create_t", this.event.formaterCreateTime);
            RequestParams.putLong(map, "avformat_open_t", this.event.avformatOpenTime);
            RequestParams.putLong(map, "demuxer_begin_t", this.event.demuxerBeginTime);
            RequestParams.putLong(map, "demuxer_create_t", this.event.demuxerCreateTime);
            RequestParams.putLong(map, "dec_create_t", this.event.decoderCreateTime);
            RequestParams.putLong(map, "outlet_create_t", this.event.outletCreateTime);
            RequestParams.putLong(map, "v_render_f_t", this.event.videoRenderFirstTime);
            RequestParams.putLong(map, "a_render_f_t", this.event.audioRenderFirstTime);
            RequestParams.putLong(map, "a_dec_start_t", this.event.audioDecoderStartTime);
            RequestParams.putLong(map, "v_dec_start_t", this.event.videoDecoderStartTime);
            RequestParams.putLong(map, "a_dec_opened_t", this.event.audioDecoderOpenedTime);
            RequestParams.putLong(map, "v_dec_opened_t", this.event.videoDecoderOpenedTime);
            RequestParams.putInt(map, "radio_mode", this.event.radioMode);
            RequestParams.putInt(map, "v_disabled", this.event.videoDisabled ? 1 : 0);
            RequestParams.putInt(map, "a_disabled", this.event.audioDisabled ? 1 : 0);
            RequestParams.putInt(map, "is_replay", this.event.isReplay);
            RequestParams.putString("play_log_id", this.event.playLogId, map);
            RequestParams.putInt(map, "enable_nnsr", this.event.enableNnsr);
            RequestParams.putInt(map, "at_r", this.event.atR);
            RequestParams.putInt(map, "at_rs", this.event.atRs);
            RequestParams.putInt(map, "video_codec_profile", this.event.videoCodecProfile);
            RequestParams.putInt(map, "audio_codec_profile", this.event.audioCodecProfile);
            JSONObject jsonObject = new JSONObject(map);
            boolean b = this.event.isLive;
            Handler handler = this.handler;
            // With a main-looper handler, the JSON is delivered on the main thread and the
            // logger's error lists and sums are cleared. Otherwise it is added directly and
            // nothing is cleared.
            if (handler != null && handler.getLooper() != null) {
                handler.post(new EventPoster(b, jsonObject));
                this.logger.clearStats();
            } else {
                VideoEventManager.instance.addEvent(b, jsonObject);
            }

            return;
        }

        /**
         * Carries the live flag and the JSON onto the handler's thread and hands them to
         * VideoEventManager there.
         */
        static final class EventPoster implements Runnable {
            private final boolean isLive;
            private final JSONObject param;

            public EventPoster(boolean isLive, JSONObject param) {
                this.isLive = isLive;
                this.param = param;
            }

            @Override
            public void run() {
                VideoEventManager.instance.addEvent(this.isLive, this.param);
            }
        }
    }
}

// Stand-in for TTVideoEngine's engine (player.MediaPlayer2), which can't be had here. It plays a
// direct (or local) URL through android.media.MediaPlayer: start() opens an OsPlayerWrapper over the
// tree's SystemMediaPlayer adapter, wires the adapter's platform listeners back to this engine
// (the nested listener types hold it weakly), and prepares asynchronously; the adapter's listeners
// then drive the fields and hooks below, and the engine tells its PlayerListener and its event logger
// (the engine's VideoEventLoggerImpl: one play session per opened player). Only the members
// the VOD player and the adapter use. There is no engine thread here: the command proxy is never
// active, so every command runs on the caller's thread.
package player;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.Surface;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.log.IVideoEventLogger;
import com.ss.ttvideoengine.log.VideoEventLoggerImpl;
import com.ss.ttvideoengine.model.IVideoModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.media.player2.PlaybackOptions;
import app.media.player2.VideoPlayer;
import engine.EngineLogger;
import errors.ErrorInfo;
import loader.HttpLoader;
import media.MediaSource;
import playback.PlaybackTimer;
import render.DisplayBinder;

public final class MediaPlayer2 {
    private static final String TAG = "TTVideoEngine";

    public static volatile boolean sDebugLogEnabled;
    /** App info for event reports (appid, appname, appchannel, appversion). */
    public static final Map<String, Object> appInfo = new HashMap<>();
    /** Where the data loader caches media. */
    public static volatile String cacheDir;

    public static void initAppInfo(Context context, Map info) {
        synchronized (appInfo) {
            appInfo.putAll(info);
        }
    }

    public static void setCacheDir(String dir) {
        cacheDir = dir;
    }

    public final Context context;
    public final CommandProxy proxy = new CommandProxy();
    public final CommandProxy commandHandler = proxy;
    public final Strategy strategy = new Strategy();
    /** Playback events: the engine's event logger, which asks this engine for player info (LoggerInfo). */
    public final IVideoEventLogger eventLogger;
    public final PlaybackTimer engineLooperHolder = new PlaybackTimer();
    private final SparseIntArray intOptions = new SparseIntArray();
    private final SparseLongArray playInfo = new SparseLongArray();

    /** 0: idle, 1: source set, 3: a player is open, 4: completed. */
    public int state;
    /** 0: stopped, 1: playing, 2: paused, 3: error. */
    public int playbackState;
    /** 1: playable, 2: stalled, 3: error. */
    public int loadState;
    public boolean asyncMode;
    public boolean pendingPrepare;
    public boolean prepared;
    public boolean started;
    public boolean hasStarted;
    public boolean finished;
    public boolean released;
    public boolean completed;
    public boolean muted;
    public boolean looping;
    public boolean isLooping;
    /** Start playing once prepared (set by start(), cleared by pause()). */
    public boolean autoPlay5;
    /** Log the video size once per play. */
    public boolean autoPlay = true;
    public boolean cacheReadEnabled = true;
    public boolean buffering;
    public boolean bufferingFlag;
    public boolean isSeeking;
    public boolean isSwitchingResolution;
    public boolean isInitialized;
    public boolean isErrorRetrying;
    public boolean isOwnPlayerError;
    public boolean fetchRequired;
    public boolean httpsEnabled = true;
    public boolean encryptEnabled;
    public boolean enableSR;
    public boolean playerRenderStarted;
    public boolean textureRenderStarted;
    public int duration;
    public int lastPosition;
    public int codecLevel;
    public int codecProfile;
    public int decoderInfo;
    public int cdnFailCount;
    public int cacheSize;
    public int downloadCount;
    public int switchCount;
    public int retryCount;
    public int specialInfoValue;
    public int bufferingCode = -1;
    public int resolutionMode;
    public long bufferingStartTime;
    public long seekStartTime;
    public long switchStartTime;
    public int mSubThreadId;
    public String mSubUrl;
    public String tag;
    public String videoId;
    public String directUrl;
    public String localUrl;
    public Resolution resolution = Resolution.Undefine;
    public Resolution lastResolution = Resolution.Undefine;
    public Resolution selectedResolution;
    public Resolution currentResolution;
    public Map resolutionMap;
    public MediaSource mediaSource;
    public IVideoModel videoModel;
    public HttpLoader httpLoader;
    public PlaybackOptions engineConfig;
    public ErrorInfo lastError;
    public VideoPlayer player;
    public PlayerListener playerCallback;
    /** Only with a texture renderer, which this engine does not have. */
    public DisplayBinder textureSurface;
    private Surface surface;

    public MediaPlayer2(Context context) {
        this.context = context.getApplicationContext();
        this.eventLogger = new VideoEventLoggerImpl(this.context, new LoggerInfo(this));
    }

    public void setListener(PlayerListener listener) {
        playerCallback = listener;
    }

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public void setAsyncMode(boolean async) {
        asyncMode = async;
    }

    public void setPlaybackParams(PlaybackOptions options) {
        engineConfig = options;
        if (player != null && prepared) {
            player.setPlayerListener(options);
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /** A new source: the open player (if any) is closed, and start() opens urls[0]. */
    public void setDirectUrls(String key, String videoId, String[] urls) {
        closePlayer();
        this.videoId = videoId;
        this.directUrl = urls != null && urls.length > 0 ? urls[0] : null;
        this.mediaSource = new MediaSource(key);
        state = 1;
    }

    public void setVideoModel(IVideoModel model) {
        closePlayer();
        videoModel = model;
        eventLogger.onFetchVideoInfo(model, null);
        state = 1;
    }

    public void applyMute(boolean mute) {
        muted = mute;
        if (player != null) {
            float v = mute ? 0f : 1f;
            player.setVolume(v, v);
        }
    }

    /** The OS player plays the one stream of its URL: the choice is recorded. */
    public void applyResolution(Resolution r, Map params) {
        selectedResolution = r;
        currentResolution = r;
        resolutionMap = params;
    }

    public int qualityOf(Resolution r) {
        return r == null ? -1 : r.ordinal();
    }

    /** Opens the player on the first call, else plays on from a pause. */
    public void start() {
        if (released) {
            return;
        }
        autoPlay5 = true;
        if (player == null) {
            openPlayer();
        } else if (prepared && playbackState != 1) {
            player.start();
            engineLooperHolder.resume();
            setPlaybackState(1);
        }
    }

    public void pause() {
        autoPlay5 = false;
        if (player != null && playbackState == 1) {
            player.pause();
            engineLooperHolder.stop();
            setPlaybackState(2);
        }
    }

    public void release() {
        closePlayer();
        released = true;
        state = 0;
    }

    public boolean isPlaying() {
        return playbackState == 1;
    }

    public int readPosition() {
        return player != null ? player.getCurrentPosition() : lastPosition;
    }

    private void openPlayer() {
        String url = !TextUtils.isEmpty(localUrl) ? localUrl : directUrl;
        if (TextUtils.isEmpty(url)) {
            handleError(new ErrorInfo("kTTVideoErrorDomainFetchingInfo", -9999, 0, "no playable url"));
            return;
        }
        // A play session of the event logger: pt and pt_new now, its event goes out on completion or error.
        eventLogger.beginSession(System.currentTimeMillis(), videoId, mediaSource != null ? mediaSource.key : url);
        eventLogger.recordTimePoint(64);
        OsPlayerWrapper p = new OsPlayerWrapper();
        player = p;
        p.setOnTimedTextListener(new PlayerSeekListener(this));
        p.setOnPreparedListener(new PlayerBufferListener(this));
        p.setOnCompletionListener(new PlayerCompletionListener(this));
        p.setOnErrorListener(new PlayerCallback(this));
        p.setOnInfoListener(new PlayerInfoListener(this));
        p.setOnVideoSizeChangedListener(new PlayerStatusListener(this));
        p.setOnBufferingListener(new EngineRef(this));
        try {
            p.setDataSourceUri(context, Uri.parse(url), new HashMap<>());
        } catch (Exception e) {
            handleError(new ErrorInfo("kTTVideoErrorDomainVideoOSPlayer", -9990, 0, String.valueOf(e)));
            return;
        }
        if (surface != null) {
            p.setSurface(surface);
        }
        applyMute(muted);
        state = 3;
        finished = false;
        prepared = false;
        hasStarted = false;
        completed = false;
        eventLogger.onPrepareStart();
        p.prepareAsync();
        onLoadStateChanged(2, 0);
    }

    private void closePlayer() {
        VideoPlayer p = player;
        player = null;
        if (p != null) {
            lastPosition = p.getCurrentPosition();
            p.release();
        }
        prepared = false;
        playbackState = 0;
    }

    public void setPlaybackState(int s) {
        if (playbackState == s) {
            return;
        }
        playbackState = s;
        if (s == 1) {
            started = true;
            if (playerCallback != null) {
                playerCallback.onPlayerResumed();
            }
        } else if (s == 0 && player != null) {
            // completion
            lastPosition = duration;
            finished = true;
            state = 4;
        }
    }

    public void onLoadStateChanged(int s, int code) {
        loadState = s;
        if (playerCallback != null) {
            playerCallback.onLoadStateChanged(s);
        }
    }

    /** The first frame is out: playing from now on. */
    public void onStartRender() {
        if (hasStarted) {
            return;
        }
        hasStarted = true;
        eventLogger.onFirstFrame();
        engineLooperHolder.resume();
        onLoadStateChanged(1, 0);
        setPlaybackState(1);
    }

    public void handleError(ErrorInfo error) {
        lastError = error;
        playbackState = 3;
        eventLogger.onPlayError(error);
        if (playerCallback != null) {
            playerCallback.onPlayerError(error);
        }
    }

    /** Puts the engine's mute and speed back on the player (after a completed play). */
    public void applyPlayerOptions() {
        if (player != null) {
            applyMute(muted);
            if (engineConfig != null) {
                player.setPlayerListener(engineConfig);
            }
        }
    }

    public void setBuffering(boolean b) {
        buffering = b;
    }

    public void setPlayInfo(int key, long value) {
        playInfo.put(key, value);
    }

    public void onSeekComplete(boolean success) {
        isSeeking = false;
        if (EngineLogger.level > 0) {
            Log.d(TAG, "seek complete: " + success);
        }
    }

    public void onResolutionChanged(Resolution r) {
        currentResolution = r;
    }

    public String getResolutionName(Resolution r) {
        return r == null ? "" : r.toString(0);
    }

    public boolean isUsingOsPlayer() {
        return player != null && player.isOSPlayer();
    }

    public void dumpSurface(String where) {
        if (EngineLogger.level > 0) {
            Log.d(TAG, where + ": surface " + (surface != null && surface.isValid() ? "valid" : "none"));
        }
    }

    public static void onDecoderInfo(MediaPlayer2 engine, int info) {
        engine.decoderInfo = info;
    }

    /** Commands and events for an engine thread; none exists here, so it is never active. */
    public final class CommandProxy {
        public final Parcel reply = Parcel.obtain();

        public boolean isActive() {
            return false;
        }

        public boolean isActive(boolean forQuery) {
            return false;
        }

        /** Answers 151 (position), 152 (width), 153 (height) into reply. */
        public boolean query(int what) {
            reply.setDataPosition(0);
            VideoPlayer p = player;
            reply.writeInt(what == 151 ? readPosition() : p == null ? 0 : what == 152 ? p.getVideoWidth() : p.getVideoHeight());
            return true;
        }

        /** 10: mute (arg1), 16: video model (obj). */
        public void post(int what, int arg1, int arg2, Object obj) {
            if (what == 10) {
                applyMute(arg1 == 1);
            } else if (what == 16) {
                setVideoModel((IVideoModel) obj);
            }
        }

        /** 8: resolution (obj), 20: direct url (obj) with its cache key (extra). */
        public void postWithExtra(int what, int arg1, int arg2, Object obj, Object extra) {
            if (what == 8) {
                applyResolution((Resolution) obj, (Map) extra);
            } else if (what == 20) {
                setDirectUrls((String) extra, videoId, new String[]{(String) obj});
            }
        }

        /** Player events for the engine thread: without one, nobody takes them. */
        public void dispatch(int what, int arg1, int arg2, Object obj) {
            if (EngineLogger.level > 0) {
                Log.d(TAG, "event " + what + " dropped: no engine thread");
            }
        }
    }

    /**
     * What the event logger (com.ss.ttvideoengine.log.VideoEventLoggerImpl) asks the engine: player
     * info by key, the player's frame stats (Long values under "vps", "vds", "single_vds",
     * "download_speed") and the component versions ("sv", "pv", "pc", "sdk_version", ...).
     */
    public interface LoggerEventCallback extends params.EventInfoSource {
        int getIntInfo(int key);

        long getLongInfo(int key);

        String getStringInfo(int key);

        HashMap getPlayerStats();

        HashMap getVersionInfo();
    }

    /**
     * The engine's answers to its event logger: the load, playback and engine states and the mute
     * flag; the OS player knows none of the codec, network or frame timings, so those keys answer
     * "not known" (Integer.MIN_VALUE, "" or no map), which the logger leaves out of its events.
     */
    static final class LoggerInfo implements LoggerEventCallback {
        private final WeakReference<MediaPlayer2> engineRef;

        LoggerInfo(MediaPlayer2 engine) {
            engineRef = new WeakReference<>(engine);
        }

        @Override
        public int getIntInfo(int key) {
            MediaPlayer2 e = engineRef.get();
            if (e == null) {
                return Integer.MIN_VALUE;
            }
            switch (key) {
                case 21: return e.playbackState;
                case 22: return e.loadState;
                case 23: return e.state;
                case 27: return e.muted ? 1 : 0;
                default: return Integer.MIN_VALUE;
            }
        }

        @Override
        public long getLongInfo(int key) {
            return Integer.MIN_VALUE;
        }

        @Override
        public String getStringInfo(int key) {
            return "";
        }

        @Override
        public HashMap getPlayerStats() {
            return null;
        }

        @Override
        public HashMap getVersionInfo() {
            return null;
        }
    }

    /** The resolution the preloader should fetch (quality numbers from qualityOf). */
    public static final class Strategy {
        public int quality;
        public int fallbackQuality;

        public void setResolutionQuality(int quality, int fallbackQuality) {
            this.quality = quality;
            this.fallbackQuality = fallbackQuality;
        }
    }

    /** Platform listeners' way back to the engine: each holds it weakly. */
    public static class EngineHolder {
        public final WeakReference<MediaPlayer2> engineRef;

        EngineHolder(MediaPlayer2 engine) {
            engineRef = new WeakReference<>(engine);
        }
    }

    public static final class EngineRef extends EngineHolder implements VideoPlayer.OnBufferingUpdateListener {
        EngineRef(MediaPlayer2 e) { super(e); }
    }

    public static final class OwnerRef extends EngineHolder {
        OwnerRef(MediaPlayer2 e) { super(e); }
    }

    public static final class PlayerBufferListener extends EngineHolder implements VideoPlayer.OnCompletionListener {
        PlayerBufferListener(MediaPlayer2 e) { super(e); }
    }

    public static final class PlayerCallback extends EngineHolder implements VideoPlayer.OnInfoListener {
        PlayerCallback(MediaPlayer2 e) { super(e); }
    }

    public static final class PlayerCompletionListener extends EngineHolder implements VideoPlayer.OnErrorListener {
        PlayerCompletionListener(MediaPlayer2 e) { super(e); }
    }

    public static final class PlayerInfoListener extends EngineHolder implements VideoPlayer.OnVideoSizeChangedListener {
        PlayerInfoListener(MediaPlayer2 e) { super(e); }
    }

    public static final class PlayerSeekListener extends EngineHolder implements VideoPlayer.OnPreparedListener {
        PlayerSeekListener(MediaPlayer2 e) { super(e); }
    }

    public static final class PlayerStatusListener extends EngineHolder implements VideoPlayer.OnSeekCompleteListener {
        PlayerStatusListener(MediaPlayer2 e) { super(e); }
    }
}

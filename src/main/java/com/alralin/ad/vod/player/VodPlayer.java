/*
 * Wraps one MediaPlayer2 engine and turns its callbacks into PlaybackCallback calls. The
 * constructor configures the engine, gives it its own OkHttpLoader and eventListener, and
 * registers playStateListener with the shared AudioFocusManager. Load-state and resume events
 * start or stop a self-reposting 1001 message on the main-looper handler, and each onMessage
 * reports getCurrentPosition. The stopped flag, set when loading reports state 3, silences most
 * listener events until a new source is set, an error arrives or playback resumes. Tasks queued in
 * callbacks before a surface exists run once in setSurface.
 */
package com.alralin.ad.vod.player;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.ss.ttvideoengine.Resolution;

import ad.tracking.AudioFocusManager;
import ad.tracking.Md5Utils;

import player.MediaPlayer2;

import errors.ErrorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import media.MediaSource;

import model.DataProcessor;

import appglobal.AppContextHolder;

import app.media.player2.PlaybackOptions;
import app.media.player2.VideoPlayer;

import app.util.CommonUtils;

import app.vod.AdSdkManager;
import vodsdk.PlaybackCallback;

public final class VodPlayer extends PlayerBase {
    public final PlayerCallbacks callbacks;
    public final MediaPlayer2 engine;
    /**
     * Every handler except onPlayerError, onVideoStatusInvalid and onPlayerResumed does nothing
     * while stopped is true, and those three clear the flag.
     */
    public final TTListenerWrapper eventListener = new TTListenerWrapper() {
        // 0: loading stopped, 1: loading, 2: loading finished, 3: stalled
        public final void onLoadStateChanged(int i) {
            if (VodPlayer.this.stopped) {
                return;
            }
            Logger.info("TTPlayer");
            Handler handler = VodPlayer.this.handler;
            int event;
            // Load states 0 to 3 map to events -40 to -43, and any unknown state is reported as
            // -40. Only state 1 schedules position polling. States 0, 2 and 3 remove queued 1001
            // messages, which ends the loop because onMessage reposts only when it runs. State 3
            // also sets stopped, so its -43 is the last event until the flag is cleared.
            if (i == 0) {
                handler.removeMessages(1001);
                event = -40;
            } else if (i == 1) {
                handler.sendEmptyMessageDelayed(1001, 60L);
                event = -41;
            } else if (i == 2) {
                handler.removeMessages(1001);
                event = -42;
            } else if (i == 3) {
                VodPlayer.this.stopped = true;
                handler.removeMessages(1001);
                event = -43;
            } else {
                event = -40;
            }
            if (VodPlayer.this.listener != null) {
                VodPlayer.this.listener.onEvent(event);
            }
        }

        public final void onVideoSizeChanged(int i, int i2) {
            if (VodPlayer.this.stopped) {
                return;
            }
            Logger.info("TTPlayer");
            int i3 = i2;
            // Height is divided by speedRatio only when the ratio is positive. For example, 1920
            // with a ratio of 2.0 becomes 960, while the default -1 passes the height through
            // unchanged.
            if (VodPlayer.this.speedRatio > 0.0f) {
                i3 = Math.round(i2 / VodPlayer.this.speedRatio);
                Logger.info("TTPlayer");
            }
            if (VodPlayer.this.listener != null) {
                VodPlayer.this.listener.onVideoSizeChanged(i, i3);
            }
        }

        public final void onEngineState(int i) {
            if (VodPlayer.this.stopped) {
                return;
            }
            Logger.info("TTPlayer");
        }

        public final void onEngineError(int i) {
            if (VodPlayer.this.stopped) {
                return;
            }
            // Engine error codes 1, 2 and 3 become -31, -32 and -33, and any other code is
            // reported as -30.
            int i2 = -30;
            if (i == 1) {
                i2 = -31;
            } else if (i == 2) {
                i2 = -32;
            } else if (i == 3) {
                i2 = -33;
            }
            Logger.info("TTPlayer");
            if (VodPlayer.this.listener != null) {
                VodPlayer.this.listener.onEvent(i2);
            }
        }

        public final void onPlayerError(ErrorInfo errorInfo) {
            errorInfo.toString();
            Logger.info("TTPlayer");
            // Clears stopped rather than setting it, so events after the error still reach the
            // listener, and the error's own code is passed through.
            VodPlayer.this.stopped = false;
            if (VodPlayer.this.listener != null) {
                VodPlayer.this.listener.onError(errorInfo.code, errorInfo.toString());
            }
        }

        public final void onPlayerPrepared(MediaPlayer2 mediaPlayer) {
            if (VodPlayer.this.stopped) {
                return;
            }
            Logger.info("TTPlayer");
            if (VodPlayer.this.listener != null) {
                // onPrepared is called before the size is reported. The size reported here is not
                // scaled by speedRatio, unlike in onVideoSizeChanged.
                VodPlayer.this.listener.onPrepared();
                PlaybackCallback playbackCallback = VodPlayer.this.listener;
                int width;
                // With the proxy active, the value comes from a query whose reply is rewound to
                // position 0 before the int is read. Otherwise it comes from the local
                // VideoPlayer, or 0 when there is none.
                if (mediaPlayer.proxy.isActive(true)) {
                    mediaPlayer.proxy.query(152);
                    mediaPlayer.proxy.reply.setDataPosition(0);
                    width = mediaPlayer.proxy.reply.readInt();
                } else {
                    VideoPlayer player = mediaPlayer.player;
                    width = player != null ? player.getVideoWidth() : 0;
                }
                int height;
                if (mediaPlayer.proxy.isActive(true)) {
                    mediaPlayer.proxy.query(153);
                    mediaPlayer.proxy.reply.setDataPosition(0);
                    height = mediaPlayer.proxy.reply.readInt();
                } else {
                    VideoPlayer player = mediaPlayer.player;
                    height = player != null ? player.getVideoHeight() : 0;
                }
                playbackCallback.onVideoSizeChanged(width, height);
            }
        }

        public final void onPlayerResumed() {
            // A resume while stopped only clears the flag and restarts polling; onResumed is not
            // called.
            if (VodPlayer.this.stopped) {
                VodPlayer.this.stopped = false;
                VodPlayer.this.handler.sendEmptyMessageDelayed(1001, 60L);
                return;
            }
            Logger.info("TTPlayer");
            VodPlayer.this.handler.sendEmptyMessageDelayed(1001, 60L);
            if (VodPlayer.this.listener != null) {
                VodPlayer.this.listener.onResumed();
            }
        }

        public final void onCompletion(MediaPlayer2 mediaPlayer) {
            if (!VodPlayer.this.stopped) {
                Logger.info("TTPlayer");
                if (VodPlayer.this.listener != null) {
                    VodPlayer.this.listener.onPlaybackComplete();
                }
            }
        }

        public final void onVideoStatusInvalid(int i) {
            Logger.info("TTPlayer");
            // Like onPlayerError, this clears stopped and reports the raw status value as the
            // error code.
            VodPlayer.this.stopped = false;
            if (VodPlayer.this.listener != null) {
                VodPlayer.this.listener.onError(i, "video status error");
            }
        }
    };
    /**
     * Posts the next 1001 first, so polling continues even if start() throws; start errors are
     * printed and ignored. Audio focus is requested only when heartbeatActive is false, so once
     * until playStateListener.onLoss clears it.
     */
    public final Runnable heartbeatTask = new Runnable() {
        @Override
        public final void run() {
            VodPlayer.this.handler.sendEmptyMessageDelayed(1001, 60L);
            MediaPlayer2 mediaPlayer2 = VodPlayer.this.engine;
            if (mediaPlayer2 != null) {
                try {
                    mediaPlayer2.start();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            if (!VodPlayer.this.heartbeatActive) {
                AudioFocusManager.getInstance().requestFocus();
                VodPlayer.this.heartbeatActive = true;
            }
        }
    };
    public boolean heartbeatActive = false;
    /**
     * Set only by load state 3 in this class, and cleared by setPlayUrl and playVideoModel before
     * a new source is loaded.
     */
    public boolean stopped = false;
    /**
     * A value that is not positive means onVideoSizeChanged passes the height through unscaled.
     */
    public float speedRatio = -1.0f;
    public boolean surfaceReady = false;
    public final AudioFocusManager.FocusListener playStateListener = new AudioFocusManager.FocusListener() {
        @Override
        public final void onGain() {
        }

        @Override
        public final void onLossTransient() {
        }

        @Override
        public final void onDuck() {
        }

        @Override
        public final void onLoss() {
            // A permanent focus loss resets heartbeatActive, so the next heartbeatTask run asks
            // for focus again.
            VodPlayer.this.heartbeatActive = false;
        }
    };
    public final PlaybackOptions playbackParams;

    public VodPlayer(Context context) {
        if (context != null) {
            context.getApplicationContext();
        } else {
            AppContextHolder.INSTANCE.getContext();
        }
        this.callbacks = new PlayerCallbacks();
        // Lazily creates the process-wide AdSdkManager instance with double-checked locking;
        // init() then runs for every new player.
        if (AdSdkManager.instance == null) {
            synchronized (AdSdkManager.class) {
                if (AdSdkManager.instance == null) {
                    AdSdkManager.instance = new AdSdkManager();
                }
            }
        }
        AdSdkManager.instance.getClass();
        AdSdkManager.init();
        final MediaPlayer2 mediaPlayer2 = new MediaPlayer2(AppContextHolder.INSTANCE.getContext());
        Resolution resolution = Resolution.SuperHigh;
        CommonUtils.logWhenFlag1("TTVideoEngine", "configResolution " + resolution);
        if (resolution != null) {
            // Option 494 is set to 0 here, because SuperHigh is not Auto, and only when
            // resolutionMode is 0.
            if (mediaPlayer2.resolutionMode == 0) {
                mediaPlayer2.setIntOption(494, resolution == Resolution.Auto ? 1 : 0);
            }
            // In states 0 and 1, or with a prepare pending, SuperHigh is stored as both selected
            // and current resolution and resolutionMap is dropped. Its quality also goes to the
            // strategy when neither a direct nor a local URL is set. State 3 applies it at once
            // through the proxy or applyResolution. Other states leave it unchanged.
            if (resolution != Resolution.Auto) {
                int i = mediaPlayer2.state;
                if (i != 0 && i != 1 && !mediaPlayer2.pendingPrepare) {
                    if (i == 3) {
                        if (mediaPlayer2.proxy.isActive(false)) {
                            mediaPlayer2.proxy.postWithExtra(8, 0, 0, resolution, null);
                        } else {
                            mediaPlayer2.applyResolution(resolution, null);
                        }
                    }
                } else {
                    mediaPlayer2.selectedResolution = resolution;
                    mediaPlayer2.currentResolution = resolution;
                    mediaPlayer2.resolutionMap = null;
                    if (TextUtils.isEmpty(mediaPlayer2.directUrl) && TextUtils.isEmpty(mediaPlayer2.localUrl)) {
                        mediaPlayer2.strategy.setResolutionQuality(mediaPlayer2.qualityOf(resolution), mediaPlayer2.qualityOf(resolution));
                    }
                }
            }
        }
        mediaPlayer2.setIntOption(4, 2);
        mediaPlayer2.setIntOption(7, 1);
        mediaPlayer2.setIntOption(216, 1);
        mediaPlayer2.setIntOption(204, 1);
        mediaPlayer2.setAsyncMode(true);
        mediaPlayer2.setIntOption(160, 1);
        mediaPlayer2.setIntOption(21, 1);
        // Each player gets its own OkHttpLoader, so one player's cancel() leaves another player's
        // request alone, while all loaders share the static client.
        mediaPlayer2.httpLoader = new OkHttpLoader();
        mediaPlayer2.tag = "djx_shortplay";
        // The same listener object receives engine events and, through TTListenerWrapper, the
        // surface callbacks.
        mediaPlayer2.setListener(this.eventListener);
        this.engine = mediaPlayer2;
        this.playbackParams = new PlaybackOptions();
        this.playbackParams.speed = 1.0f;
        this.engine.setPlaybackParams(this.playbackParams);
        CopyOnWriteArrayList listeners = AudioFocusManager.getInstance().listeners;
        // The contains check keeps this player's listener from being added twice to the shared
        // copy-on-write list.
        if (!listeners.contains(this.playStateListener)) {
            listeners.add(this.playStateListener);
        }
    }

    @Override
    public final void setSurface(Surface surface) {
        this.surfaceReady = true;
        MediaPlayer2 mediaPlayer2 = this.engine;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setSurface(surface);
        }
        // Run the tasks that were queued before a surface was available.
        PlayerCallbacks playerCallbacks = this.callbacks;
        // The running flag keeps a task that calls setSurface again from draining the queue
        // recursively. Iterating over a copy lets tasks touch pendingTasks without a
        // ConcurrentModificationException, and the list is cleared only after every task has run.
        if (playerCallbacks != null && !playerCallbacks.running) {
            ArrayList pendingTasks = playerCallbacks.pendingTasks;
            if (pendingTasks != null && !pendingTasks.isEmpty()) {
                playerCallbacks.running = true;
                for (Iterator iterator = new ArrayList<>(playerCallbacks.pendingTasks).iterator(); iterator.hasNext();) {
                    Runnable runnable = (Runnable) iterator.next();
                    runnable.run();
                }
                playerCallbacks.pendingTasks.clear();
                playerCallbacks.running = false;
            }
        }
    }

    public final void setPlayUrl(String str, HashMap hashMap) {
        this.stopped = false;
        MediaPlayer2 mediaPlayer2 = this.engine;
        if (mediaPlayer2 != null) {
            // hashMap must not be null. The key sent with the URL is its file_hash entry, or the
            // MD5 of the URL when that entry is missing or empty. An empty URL sends nothing,
            // though stopped is still cleared.
            String str2 = (String) hashMap.get("file_hash");
            if (TextUtils.isEmpty(str2)) {
                str2 = Md5Utils.md5(str);
            }
            if (!TextUtils.isEmpty(str)) {
                String str3 = mediaPlayer2.videoId;
                if (!TextUtils.isEmpty(str)) {
                    // With the proxy active, the URL and key are posted as message 20. Otherwise
                    // they go straight to setDirectUrls together with the engine's current
                    // videoId.
                    if (mediaPlayer2.proxy.isActive(false)) {
                        mediaPlayer2.proxy.postWithExtra(20, 0, 0, str, str2);
                    } else {
                        mediaPlayer2.setDirectUrls(str2, str3, new String[]{str});
                    }
                }
            }
        }
    }

    public final void playVideoModel(MediaSource mediaSource) {
        this.stopped = false;
        MediaPlayer2 mediaPlayer2 = this.engine;
        if (mediaPlayer2 != null) {
            try {
                AtomicBoolean atomicBoolean = AdSdkManager.initialized;
                com.ss.ttvideoengine.model.a_2 videoModel;
                // Any throwable while building the model, including a null mediaSource failing at
                // getClass(), is logged and leaves videoModel null, so nothing is sent to the
                // engine.
                try {
                    DataProcessor dataProcessor = new DataProcessor();
                    mediaSource.getClass();
                    videoModel = new com.ss.ttvideoengine.model.a_2();
                    videoModel.c = dataProcessor;
                    videoModel.p(videoModel.f);
                } catch (Throwable th) {
                    Logger.info("DJXVodManager");
                    videoModel = null;
                }
                if (videoModel != null) {
                    // With the proxy active the model is posted as message 16; otherwise it is set
                    // directly. A failure in either path is swallowed by the outer catch.
                    if (mediaPlayer2.proxy.isActive(false)) {
                        mediaPlayer2.proxy.post(16, 0, 0, videoModel);
                    } else {
                        mediaPlayer2.setVideoModel(videoModel);
                    }
                }
            } catch (Throwable th) {
                if (AppContextHolder.INSTANCE.getConfig().isDebug()) {
                    TextUtils.isEmpty("TTPlayer");
                }
            }
        }
    }

    public final void setMute(boolean z) {
        MediaPlayer2 mediaPlayer2 = this.engine;
        if (mediaPlayer2 != null) {
            CommonUtils.logWhenFlag2("TTVideoEngine", String.format("setIsMute:%s", Boolean.valueOf(z)));
            // muted is stored before the change takes effect. The change is then posted to the
            // proxy as 1 or 0, or applied directly.
            mediaPlayer2.muted = z;
            if (mediaPlayer2.proxy.isActive(false)) {
                mediaPlayer2.proxy.post(10, z ? 1 : 0, 0, null);
            } else {
                mediaPlayer2.applyMute(z);
            }
        }
    }

    public final long getCurrentPosition() {
        MediaPlayer2 mediaPlayer2 = this.engine;
        if (mediaPlayer2 != null) {
            // Returns -1 unless a position can be read. In state 3 that needs playbackState 1 or 2
            // or started, and not released. Outside state 3, only a finished engine or state 4
            // yields lastPosition. With the proxy active, the position comes from query 151's
            // reply, and -1 stays if that query fails. For example, state 3 with playbackState 0
            // and started false returns -1.
            int i2 = mediaPlayer2.state;
            int i3 = -1;
            if (i2 != 3) {
                if (mediaPlayer2.finished || i2 == 4) {
                    i3 = mediaPlayer2.lastPosition;
                }
                CommonUtils.logWhenFlag2("TTVideoEngine", "state not correct return:" + mediaPlayer2.state);
            } else {
                int i4 = mediaPlayer2.playbackState;
                if ((i4 != 1 && i4 != 2 && !mediaPlayer2.started) || mediaPlayer2.released) {
                    CommonUtils.logWhenFlag2("TTVideoEngine", "playbackstate not correct return:" + mediaPlayer2.playbackState);
                } else if (mediaPlayer2.proxy.isActive(true)) {
                    if (mediaPlayer2.proxy.query(151)) {
                        mediaPlayer2.proxy.reply.setDataPosition(0);
                        i3 = mediaPlayer2.proxy.reply.readInt();
                    }
                } else {
                    i3 = mediaPlayer2.readPosition();
                }
            }
            return i3;
        }
        // Without an engine the position is 0, not -1.
        return 0L;
    }

    // Message 1001 reports the playback position every 60 ms.
    @Override
    public final void onMessage(Message message) {
        if (message.what != 1001) {
            return;
        }
        // The position is read synchronously on the main thread in each cycle.
        PlaybackCallback playbackCallback = this.listener;
        if (playbackCallback != null) {
            playbackCallback.onPosition(getCurrentPosition());
        }
        // Reposted even when no listener is set, so polling continues until a load-state event
        // removes message 1001.
        this.handler.sendEmptyMessageDelayed(1001, 60L);
    }

    /** What the view holding this player (app.vod.PlayerViewHolder) implements. */
    public interface ViewCallback {
    }
}

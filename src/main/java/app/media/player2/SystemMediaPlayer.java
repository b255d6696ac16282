/*
 * Adapts android.media.MediaPlayer, held in player, to the player interface. Most overrides
 * forward to exactly one MediaPlayer call, skip it when player is null and swallow any exception.
 * The call a method forwards to often differs from what its name suggests, so each is described by
 * what it calls. The listener setters install nested adapters, and the MediaPlayer event each one
 * hooks follows from the adapter it creates, not from the setter name. Each adapter holds the
 * engine-side callback and the backend captured when its setter ran. When the event fires, it
 * reads the engine through engineRef, does nothing if the engine is gone, updates engine fields
 * and the event logger, and then reports either through commandHandler.dispatch with a numeric
 * code or straight to playerCallback.
 */
package app.media.player2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import logging.Logger2;

import app.util.CommonUtils;

import player.MediaPlayer2;
import player.PlayerListener;

import com.ss.a.l_2;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.log.IVideoEventLogger;
import com.ss.ttvideoengine.model.IVideoModel;

import errors.ErrorInfo;

import media.MediaSource;
import media.VideoInfo;
import media.VideoRef;
import p2p.P2pSourceManager;
import p2p.P2pStrategyManager;
import playback.PlaybackTimer;
import render.DisplayBinder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;

/*
 * Adapter that drives android.media.MediaPlayer through the player interface.
 */
public final class SystemMediaPlayer extends AbstractVideoPlayer {
    /**
     * Read when each listener setter runs and stored in the new adapter, so it must be assigned
     * before those setters for the adapters to see it.
     */
    public VideoPlayer backend;
    /**
     * The data-source setters, setSurface and all listener setters dereference this without a null
     * check, so it must be non-null before they are called. Every other method skips the call when
     * it is null.
     */
    public MediaPlayer player;

    /**
     * Calls start on the wrapped player. Failures, such as calling it in a state that does not
     * allow starting, are swallowed.
     */
    @Override
    public final void dispose() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Calls stop on the wrapped player, swallowing failures. After stop, MediaPlayer needs
     * preparing again before it can restart.
     */
    @Override
    public final void onPause() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onResume() {
    }

    /**
     * Returns the current playback position in milliseconds, or 0 when there is no player or the
     * call throws.
     */
    @Override
    public final int getVideoWidthValue() {
        int currentPosition = 0;
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                currentPosition = mediaPlayer.getCurrentPosition();
            }
            return currentPosition;
        } catch (Throwable unused) {
            return 0;
        }
    }

    /**
     * Returns the media duration in milliseconds. It is 0 when there is no player or the call
     * throws, and MediaPlayer itself may report -1 when no duration is known.
     */
    @Override
    public final int getVideoHeightValue() {
        int duration = 0;
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                duration = mediaPlayer.getDuration();
            }
            return duration;
        } catch (Throwable unused) {
            return 0;
        }
    }

    /**
     * Returns the decoded video height, or 0 when there is no player or the call throws.
     */
    @Override
    public final int getCurrentPositionValue() {
        int videoHeight = 0;
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                videoHeight = mediaPlayer.getVideoHeight();
            }
            return videoHeight;
        } catch (Throwable unused) {
            return 0;
        }
    }

    /**
     * Returns the decoded video width, or 0 when there is no player or the call throws.
     */
    @Override
    public final int getDurationValue() {
        int videoWidth = 0;
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                videoWidth = mediaPlayer.getVideoWidth();
            }
            return videoWidth;
        } catch (Throwable unused) {
            return 0;
        }
    }

    /**
     * Calls pause on the wrapped player, swallowing failures.
     */
    @Override
    public final void stopDecoding() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Starts asynchronous preparation. Completion is reported through the prepared adapter
     * installed by setOnTimedTextListener, and failures are swallowed.
     */
    @Override
    public final void pausePlayback() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.prepareAsync();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Releases the player. The field is cleared after a swallowed Exception and also before
     * rethrowing any other Throwable, so later calls always find null and skip their work.
     */
    @Override
    public final void startDecoding() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            this.player = null;
            throw th;
        }
        this.player = null;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Resets the player to its idle state, after which a data source has to be set again before
     * preparing.
     */
    @Override
    public final void onPrepareStart() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The argument is passed to seekTo, so it is a position in milliseconds.
     */
    @Override
    public final void setStreamType(int i) {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(i);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Does nothing; in this adapter preparation happens only through pausePlayback.
     */
    @Override
    public final void prepare() throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
    }

    /**
     * Passes the URI and the header map to the player. Unlike most methods here, exceptions reach
     * the caller.
     */
    @Override
    public final void setDataSourceUri(Context context, Uri uri, HashMap hashMap) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        this.player.setDataSource(context, uri, hashMap);
    }

    /**
     * Requires a non-null player. The whole file is used, starting at offset 0.
     */
    @Override
    public final void setDataSourceFd(FileDescriptor fileDescriptor) throws IllegalStateException, IllegalArgumentException, IOException {
        this.player.setDataSource(fileDescriptor);
    }

    /**
     * Returns early when there is no player; otherwise hands the holder to the player, swallowing
     * failures.
     */
    @Override
    public final void setDisplay(SurfaceHolder surfaceHolder) {
        if (this.player == null) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void stopPlayback() {
    }

    /**
     * Forwards the looping flag, swallowing failures.
     */
    @Override
    public final void setLooping(boolean z) {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(z);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Hooks buffering-percentage updates with a BufferingListener.
     */
    @Override
    public final void setOnBufferingListener(MediaPlayer2.EngineRef engineRef) {
        this.player.setOnBufferingUpdateListener(new BufferingListener(engineRef, this.backend));
    }

    /**
     * Hooks playback completion with a CompletionListener.
     */
    @Override
    public final void setOnPreparedListener(MediaPlayer2.PlayerBufferListener playerBufferListener) {
        this.player.setOnCompletionListener(new CompletionListener(playerBufferListener, this.backend));
    }

    /**
     * Hooks MediaPlayer errors with an ErrorListener.
     */
    @Override
    public final void setOnCompletionListener(MediaPlayer2.PlayerCompletionListener playerCompletionListener) {
        this.player.setOnErrorListener(new ErrorListener(playerCompletionListener, this.backend));
    }

    /**
     * Hooks MediaPlayer info events with an InfoListener.
     */
    @Override
    public final void setOnErrorListener(MediaPlayer2.PlayerCallback playerCallback) {
        this.player.setOnInfoListener(new InfoListener(playerCallback, this.backend));
    }

    /**
     * Hooks the end of preparation with a PreparedListener.
     */
    @Override
    public final void setOnTimedTextListener(MediaPlayer2.PlayerSeekListener playerSeekListener) {
        this.player.setOnPreparedListener(new PreparedListener(playerSeekListener, this.backend));
    }

    /**
     * Hooks seek completion with a SeekCompleteListener.
     */
    @Override
    public final void setOnVideoSizeChangedListener(MediaPlayer2.PlayerStatusListener playerStatusListener) {
        this.player.setOnSeekCompleteListener(new SeekCompleteListener(playerStatusListener, this.backend));
    }

    /**
     * Hooks video size changes with a VideoSizeListener.
     */
    @Override
    public final void setOnInfoListener(MediaPlayer2.PlayerInfoListener playerInfoListener) {
        this.player.setOnVideoSizeChangedListener(new VideoSizeListener(playerInfoListener, this.backend));
    }

    /**
     * Builds PlaybackParams from only the fields that are set. Speed and pitch count as set when
     * positive, and the fallback mode when 0 or more. For example, speed 1.5 with pitch and mode
     * still at -1 calls setSpeed(1.5) only. An exception from setPlaybackParams is printed, not
     * thrown, and nothing is applied when player is null.
     */
    @Override
    public final void setPlayerListener(PlaybackOptions playbackOptions) {
        PlaybackParams playbackParams = new PlaybackParams();
        float f = playbackOptions.speed;
        if (f > 0.0f) {
            playbackParams.setSpeed(f);
        }
        if (playbackOptions.audioFallbackMode >= 0) {
            playbackParams.setAudioFallbackMode(playbackOptions.audioFallbackMode);
        }
        float f2 = playbackOptions.pitch;
        if (f2 > 0.0f) {
            playbackParams.setPitch(f2);
        }
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setPlaybackParams(playbackParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only asks the player to keep the screen on while playing; it does not start playback.
     */
    @Override
    public final void startPlayback() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setScreenOnWhilePlaying(true);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Forwards the surface with no null guard on player, and exceptions reach the caller.
     */
    @Override
    public final void setSurface(Surface surface) {
        this.player.setSurface(surface);
    }

    /**
     * Forwards the left and right volume, swallowing failures.
     */
    @Override
    public final void setVolume(float f, float f2) {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(f, f2);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * target is declared as the generic size listener but built from a PlayerInfoListener and cast
     * back on each event, so it must always be that type.
     */
    public static final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
        public final VideoPlayer backend;
        public final VideoPlayer.OnVideoSizeChangedListener target;

        public VideoSizeListener(MediaPlayer2.PlayerInfoListener playerInfoListener, VideoPlayer videoPlayer) {
            this.target = playerInfoListener;
            this.backend = videoPlayer;
        }

        @Override
        public final void onVideoSizeChanged(android.media.MediaPlayer mediaPlayer, int i, int i2) {
            MediaPlayer2 mediaPlayer2 = ((MediaPlayer2.PlayerInfoListener) this.target).engineRef.get();
            if (mediaPlayer2 != null) {
                CommonUtils.logWhenFlag2("TTVideoEngine", "video size changed = " + i + ", " + i2);
                if (mediaPlayer2.enableSR) {
                    DisplayBinder displayBinder = mediaPlayer2.textureSurface;
                    if (displayBinder != null) {
                        l_2 displaySnapshot = displayBinder.srProcessor;
                        if (displaySnapshot != null) {
                            displaySnapshot.a(i, i2);
                        }
                        l_2 displaySnapshot2 = mediaPlayer2.textureSurface.srProcessor;
                        // srProcessor is read again through textureSurface, and a null processor
                        // counts as an unsupported size, so the mode still drops to 0.
                        if (displaySnapshot2 == null || !displaySnapshot2.b(i, i2)) {
                            mediaPlayer2.retryCount = 0;
                            mediaPlayer2.textureSurface.setSrMode(0);
                            CommonUtils.logWhenFlag2("TTVideoEngine", "video size not support for sr");
                        }
                    }
                }
                // Same pattern as the other adapters: an active commandHandler gets the coded
                // event, otherwise playerCallback is called directly. The two paths never both
                // run.
                if (mediaPlayer2.commandHandler.isActive()) {
                    mediaPlayer2.commandHandler.dispatch(402, i, i2, null);
                } else {
                    PlayerListener playerListener = mediaPlayer2.playerCallback;
                    if (playerListener != null) {
                        playerListener.onVideoSizeChanged(i, i2);
                    }
                }
                // Runs at most once per autoPlay setting. For example, with autoPlay true and
                // completed false, a first 1280x720 event logs 1280 and 720 and clears autoPlay,
                // so later size changes log nothing here.
                if (!mediaPlayer2.completed && mediaPlayer2.autoPlay) {
                    mediaPlayer2.autoPlay = false;
                    mediaPlayer2.eventLogger.I0(i);
                    mediaPlayer2.eventLogger.T(i2);
                }
            }
        }
    }

    public static final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
        public final VideoPlayer backend;
        public final VideoPlayer.OnSeekCompleteListener target;

        public SeekCompleteListener(MediaPlayer2.PlayerStatusListener playerStatusListener, VideoPlayer videoPlayer) {
            this.target = playerStatusListener;
            this.backend = videoPlayer;
        }

        @Override
        public final void onSeekComplete(android.media.MediaPlayer mediaPlayer) {
            // Reports seek completion with true; the InfoListener path for code 801 reports it
            // with false instead.
            MediaPlayer2 mediaPlayer2 = ((MediaPlayer2.PlayerStatusListener) this.target).engineRef.get();
            if (mediaPlayer2 != null) {
                mediaPlayer2.onSeekComplete(true);
            }
        }
    }

    public static final class PreparedListener implements MediaPlayer.OnPreparedListener {
        public final VideoPlayer backend;
        public final VideoPlayer.OnPreparedListener target;

        public PreparedListener(MediaPlayer2.PlayerSeekListener playerSeekListener, VideoPlayer videoPlayer) {
            this.target = playerSeekListener;
            this.backend = videoPlayer;
        }

        @Override
        public final void onPrepared(android.media.MediaPlayer mediaPlayer) {
            MediaPlayer2 mediaPlayer2 = ((MediaPlayer2.PlayerSeekListener) this.target).engineRef.get();
            if (mediaPlayer2 != null && mediaPlayer2.player != null) {
                VideoPlayer videoPlayer = this.backend;
                if (videoPlayer != null) {
                    CommonUtils.logWhenFlag2("TTVideoEngine", "reveive onPrepared");
                    mediaPlayer2.codecLevel = 0;
                    mediaPlayer2.lastError = null;
                    mediaPlayer2.duration = videoPlayer.getDuration();
                    mediaPlayer2.prepared = true;
                    IVideoEventLogger eventLogger = mediaPlayer2.eventLogger;
                    if (eventLogger != null) {
                        eventLogger.N0();
                        mediaPlayer2.eventLogger.g0(mediaPlayer2.duration);
                    }
                    if (mediaPlayer2.commandHandler.isActive()) {
                        mediaPlayer2.commandHandler.dispatch(405, 0, 0, null);
                    } else {
                        PlayerListener playerListener = mediaPlayer2.playerCallback;
                        if (playerListener != null) {
                            playerListener.onPlayerPrepared(mediaPlayer2);
                        }
                    }
                    // player is read again after the notification above. When it is null, the
                    // start, option and logging steps below are skipped and only a log line is
                    // written.
                    if (mediaPlayer2.player == null) {
                        CommonUtils.logWhenFlag6("TTVideoEngine", "onPrepared mediaplayer is null!");
                    } else {
                        mediaPlayer2.dumpSurface("onPrepared");
                        // Because && binds tighter than ||, this reads (not looping and autoPlay5)
                        // or cache reading disabled. For example, isLooping true with
                        // cacheReadEnabled false still starts playback.
                        if (!mediaPlayer2.isLooping && mediaPlayer2.autoPlay5 || !mediaPlayer2.cacheReadEnabled) {
                            videoPlayer.start();
                        }
                        // This check is independent of the one above, so both can run. For
                        // example, with cacheReadEnabled false, completed true and autoPlay5
                        // false, the backend is started twice and then paused.
                        if (mediaPlayer2.completed && !mediaPlayer2.autoPlay5) {
                            videoPlayer.start();
                            videoPlayer.pause();
                        }
                        // Runs only for a non-empty mSubUrl on a completed engine with a positive
                        // codecProfile. It stops playback and clears the cache on the engine
                        // player, not on the backend.
                        if (!TextUtils.isEmpty(mediaPlayer2.mSubUrl) && mediaPlayer2.completed && mediaPlayer2.codecProfile > 0) {
                            mediaPlayer2.player.stopPlayback();
                            mediaPlayer2.player.clearCache();
                            CommonUtils.logWhenFlag1("TTVideoEngine", "sub option: " + mediaPlayer2.mSubThreadId + " url:" + mediaPlayer2.mSubUrl);
                        }
                        // Applies the engine's playback options only when the engine reports it is
                        // using the OS player, then logs them.
                        if (mediaPlayer2.engineConfig != null && mediaPlayer2.isUsingOsPlayer()) {
                            videoPlayer.setPlayerListener(mediaPlayer2.engineConfig);
                            mediaPlayer2.eventLogger.b(mediaPlayer2.engineConfig);
                        }
                        int videoEnabled = videoPlayer.getBufferPercent(-100);
                        int audioEnabled = videoPlayer.getBufferPercent(-100);
                        // Each value is mapped for the logger: 0 becomes 1 and anything else
                        // becomes 0, under option 12 for the video value and 13 for the audio
                        // value.
                        if (videoEnabled == 0) {
                            mediaPlayer2.eventLogger.setIntOption(12, 1);
                        } else {
                            mediaPlayer2.eventLogger.setIntOption(12, 0);
                        }
                        if (audioEnabled == 0) {
                            mediaPlayer2.eventLogger.setIntOption(13, 1);
                        } else {
                            mediaPlayer2.eventLogger.setIntOption(13, 0);
                        }
                        CommonUtils.logWhenFlag2("TTVideoEngine", "videoEnabled:" + videoEnabled + ",audioEnabled:" + audioEnabled);
                        // Starts render handling here when the video value is 0 or some CDN
                        // failures were counted. This happens only when not looping, with
                        // autoPlay5 set and cache reading enabled.
                        if ((videoEnabled == 0 || mediaPlayer2.cdnFailCount != 0) && !mediaPlayer2.isLooping && mediaPlayer2.autoPlay5 && mediaPlayer2.cacheReadEnabled) {
                            mediaPlayer2.onStartRender();
                        }
                    }
                }
            }
        }
    }

    public static final class InfoListener implements MediaPlayer.OnInfoListener {
        public final VideoPlayer backend;
        public final VideoPlayer.OnInfoListener target;

        public InfoListener(MediaPlayer2.PlayerCallback playerCallback, VideoPlayer videoPlayer) {
            this.backend = videoPlayer;
            this.target = playerCallback;
        }

        @Override
        public final boolean onInfo(android.media.MediaPlayer mediaPlayer, int i, int i2) {
            VideoPlayer.OnInfoListener onInfoListener = this.target;
            VideoPlayer videoPlayer = this.backend;
            MediaPlayer2 mediaPlayer2 = ((MediaPlayer2.PlayerCallback) onInfoListener).engineRef.get();
            if (mediaPlayer2 != null) {
                // The default of 1 is the reason kept for buffering while seeking; the case for
                // code 701 may lower or raise it.
                int bufferingReason = 1;
                switch (i) {
                    case -268435438:
                        // The extra value is stored as is, with no further handling.
                        mediaPlayer2.specialInfoValue = i2;
                        break;
                    // Code 3 is MediaPlayer's video rendering start. Without a texture surface,
                    // render start is reported at once. With one, it is reported only if
                    // textureRenderStarted is already set; otherwise only playerRenderStarted is
                    // recorded.
                    case 3:
                        CommonUtils.logWhenFlag2("TTVideoEngine", "player callback render start");
                        if (mediaPlayer2.textureSurface == null) {
                            CommonUtils.logWhenFlag2("TTVideoEngine", "render start by player");
                            mediaPlayer2.onStartRender();
                        } else {
                            mediaPlayer2.playerRenderStarted = true;
                            if (mediaPlayer2.textureRenderStarted) {
                                CommonUtils.logWhenFlag2("TTVideoEngine", "render start by player after texture");
                                mediaPlayer2.onStartRender();
                            }
                        }
                        // The OS player also reports decoder info with the value 0.
                        if (videoPlayer.isOSPlayer()) {
                            MediaPlayer2.onDecoderInfo(mediaPlayer2, 0);
                        }
                        break;
                    // Code 701 is MediaPlayer's buffering start. The playback timer is stopped
                    // while buffering.
                    case 701: {
                        CommonUtils.logWhenFlag2("TTVideoEngine", "buffering start,this:" + mediaPlayer2 + ", code:" + i2);
                        PlaybackTimer timer = mediaPlayer2.engineLooperHolder;
                        if (timer != null) {
                            timer.stop();
                        }
                        int bufferingFlag = mediaPlayer2.bufferingFlag ? 1 : 0;
                        boolean isSeeking = mediaPlayer2.isSeeking;
                        // 0: plain buffering, 1: while seeking, 2: while switching resolution
                        if (isSeeking && mediaPlayer2.isSwitchingResolution) {
                            if (mediaPlayer2.seekStartTime <= mediaPlayer2.switchStartTime) {
                                bufferingReason = 2;
                            }
                        } else if (!isSeeking) {
                            if (!mediaPlayer2.isSwitchingResolution) {
                                bufferingReason = 0;
                            } else {
                                bufferingReason = 2;
                            }
                        }
                        // Code 415 goes out only through an active commandHandler; there is no
                        // direct playerCallback path. The load state change to 2 happens either
                        // way.
                        if (mediaPlayer2.commandHandler.isActive()) {
                            mediaPlayer2.commandHandler.dispatch(415, i2, bufferingFlag, bufferingReason);
                        }
                        mediaPlayer2.onLoadStateChanged(2, i2);
                        break;
                    }
                    // Code 702 is MediaPlayer's buffering end. The timer resumes only when the
                    // engine's buffering flag is set.
                    case 702: {
                        CommonUtils.logWhenFlag2("TTVideoEngine", "buffering end,this:" + mediaPlayer2 + ", code:" + i2);
                        PlaybackTimer timer = mediaPlayer2.engineLooperHolder;
                        if (timer != null && mediaPlayer2.buffering) {
                            timer.resume();
                        }
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long bufferingStartTime = mediaPlayer2.bufferingStartTime;
                        // Timing counts only when a start time was recorded and the clock has not
                        // gone behind it. The buffering time is elapsedRealtime minus
                        // bufferingStartTime.
                        if (bufferingStartTime > 0L && elapsedRealtime >= bufferingStartTime) {
                            IVideoEventLogger eventLogger = mediaPlayer2.eventLogger;
                            if (eventLogger != null) {
                                eventLogger.V(i2);
                                // Only for an extra value of 0, the buffering time is logged and
                                // checked against the P2P limit. For example, with
                                // maxBufferingTime 3000 and 3500 ms of buffering,
                                // bufferingDisallowTime is stamped with the wall-clock time.
                                if (i2 == 0) {
                                    mediaPlayer2.eventLogger.P(elapsedRealtime - mediaPlayer2.bufferingStartTime);
                                    P2pStrategyManager strategyManager = P2pStrategyManager.Holder.INSTANCE;
                                    long bufferingTime = elapsedRealtime - mediaPlayer2.bufferingStartTime;
                                    // Locking the shared singleton keeps the reads of enabled,
                                    // switches and maxBufferingTime together with the timestamp
                                    // write as one step against other code holding the same lock.
                                    synchronized (strategyManager) {
                                        if (strategyManager.enabled != 0 && strategyManager.switches[3] != 0) {
                                            CommonUtils.logWhenFlag1("P2PStragetyManager",
                                                    String.format("set buffering time:%d ", Long.valueOf(bufferingTime)));
                                            int maxBufferingTime = strategyManager.maxBufferingTime;
                                            if (bufferingTime > maxBufferingTime) {
                                                CommonUtils.logWhenFlag1("P2PStragetyManager",
                                                        String.format("reach max buffering time:%d not allow p2p",
                                                        Integer.valueOf(maxBufferingTime)));
                                                strategyManager.bufferingDisallowTime = System.currentTimeMillis();
                                            }
                                        }
                                    }
                                }
                            }
                            // setPlayInfo(4, 1) is recorded only for an extra value of 0.
                            if (i2 == 0) {
                                mediaPlayer2.setPlayInfo(4, 1L);
                            }
                            MediaSource mediaSource = mediaPlayer2.mediaSource;
                            if (mediaSource != null && !TextUtils.isEmpty(mediaSource.key)) {
                                P2pSourceManager sourceManager = P2pSourceManager.Holder.INSTANCE;
                                String key = mediaPlayer2.mediaSource.key;
                                synchronized (sourceManager) {}
                            }
                            // Clearing the start time means a repeated 702 without a new start
                            // fails the check above and is not timed twice.
                            mediaPlayer2.bufferingStartTime = 0L;
                        } else if (mediaPlayer2.loadState == 1) {
                            IVideoEventLogger eventLogger = mediaPlayer2.eventLogger;
                            if (eventLogger != null) {
                                eventLogger.c0();
                            }
                        }
                        // The buffering code is cleared and the load state goes to 1 for every
                        // 702, whether timed or not.
                        mediaPlayer2.bufferingCode = -1;
                        mediaPlayer2.onLoadStateChanged(1, i2);
                        break;
                    }
                    // Code 801 is MediaPlayer's not-seekable info, and it completes the seek with
                    // false.
                    case 801:
                        mediaPlayer2.onSeekComplete(false);
                        break;
                    case 251658244:
                        MediaPlayer2.onDecoderInfo(mediaPlayer2, i2);
                        break;
                    case 251658248: {
                        // The render seek time is logged. If a seek is pending, isSeeking and
                        // seekStartTime are cleared, so a later 701 is no longer classed as
                        // buffering during a seek.
                        CommonUtils.logWhenFlag2("TTVideoEngine", String.format("render seek complete:%d", Integer.valueOf(i2)));
                        IVideoEventLogger eventLogger = mediaPlayer2.eventLogger;
                        if (eventLogger != null) {
                            eventLogger.A0(i2);
                            mediaPlayer2.eventLogger.W();
                        }
                        if (mediaPlayer2.isSeeking) {
                            mediaPlayer2.isSeeking = false;
                            mediaPlayer2.seekStartTime = 0L;
                            IVideoEventLogger eventLogger2 = mediaPlayer2.eventLogger;
                            if (eventLogger2 != null) {
                                eventLogger2.h1();
                                mediaPlayer2.eventLogger.W();
                            }
                        }
                        break;
                    }
                    case 251658249: {
                        // Stays Undefine unless a resolution matches the reported bitrate. In that
                        // case engine resolution fields stay as they were, but the log and the 417
                        // dispatch still run.
                        Resolution resolution = Resolution.Undefine;
                        IVideoModel videoModel = mediaPlayer2.videoModel;
                        // videoModel is cast to a_2, so the lookup needs the model to be of that
                        // class and its n() to return true.
                        if (videoModel != null && ((com.ss.ttvideoengine.model.a_2) videoModel).n()) {
                            Resolution[] allResolutions = Resolution.getAllResolutions();
                            for (int index = 0; index < allResolutions.length; index++) {
                                IVideoModel currentModel = mediaPlayer2.videoModel;
                                Resolution candidate = allResolutions[index];
                                VideoRef videoRef = ((com.ss.ttvideoengine.model.a_2) currentModel).c;
                                VideoInfo videoInfo = null;
                                if (videoRef != null) {
                                    videoInfo = videoRef.getVideoInfo(candidate, 0, null);
                                }
                                // The first resolution whose VideoInfo int value 3 equals the
                                // reported value wins. The current resolution moves to
                                // lastResolution before being replaced, and both names are logged.
                                if (videoInfo != null && videoInfo.getIntValue(3) == i2) {
                                    resolution = allResolutions[index];
                                    mediaPlayer2.lastResolution = mediaPlayer2.resolution;
                                    mediaPlayer2.resolution = resolution;
                                    mediaPlayer2.onResolutionChanged(resolution);
                                    mediaPlayer2.eventLogger.R(mediaPlayer2.getResolutionName(mediaPlayer2.resolution),
                                            mediaPlayer2.getResolutionName(mediaPlayer2.lastResolution));
                                    // This break exits only the resolution loop; the steps after
                                    // the loop still run.
                                    break;
                                }
                            }
                        }
                        CommonUtils.logWhenFlag2("TTVideoEngine",
                                String.format("video bitrate changed:%d, resoluton:%s", Integer.valueOf(i2),
                                resolution.toString(0)));
                        // Logs the end of a resolution switch when one was in progress, then
                        // clears buffering and dispatches code 417 with the matched resolution.
                        if (mediaPlayer2.isSwitchingResolution) {
                            mediaPlayer2.eventLogger.g(false);
                        }
                        mediaPlayer2.setBuffering(false);
                        if (mediaPlayer2.commandHandler.isActive()) {
                            mediaPlayer2.commandHandler.dispatch(417, i2, 0, resolution);
                        }
                        break;
                    }
                    case 251658252:
                        CommonUtils.logWhenFlag2("TTVideoEngine", "_audioRenderStart,this:" + mediaPlayer2);
                        // isInitialized limits this to once until CompletionListener clears it on
                        // a non-looping completion. The engine player's long value is stored under
                        // logger option 77 only when both the logger and the engine player exist.
                        if (!mediaPlayer2.isInitialized) {
                            IVideoEventLogger eventLogger = mediaPlayer2.eventLogger;
                            if (eventLogger != null) {
                                VideoPlayer enginePlayer = mediaPlayer2.player;
                                if (enginePlayer != null) {
                                    mediaPlayer2.isInitialized = true;
                                    eventLogger.setLongOption(77, enginePlayer.getLongOption(0L));
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    }

    public static final class ErrorListener implements MediaPlayer.OnErrorListener {
        public final VideoPlayer backend;
        public final VideoPlayer.OnErrorListener target;

        public ErrorListener(MediaPlayer2.PlayerCompletionListener playerCompletionListener, VideoPlayer videoPlayer) {
            this.backend = videoPlayer;
            this.target = playerCompletionListener;
        }

        @Override
        public final boolean onError(android.media.MediaPlayer mediaPlayer, int i, int i2) {
            MediaPlayer2 mediaPlayer2 = ((MediaPlayer2.PlayerCompletionListener) this.target).engineRef.get();
            if (mediaPlayer2 == null) {
                return false;
            }
            if (mediaPlayer2.engineLooperHolder != null) {
                mediaPlayer2.engineLooperHolder.stop();
            }
            mediaPlayer2.setPlaybackState(3);
            mediaPlayer2.onLoadStateChanged(3, -1);
            VideoPlayer videoPlayer = this.backend;
            videoPlayer.prepare();
            String str = "kTTVideoErrorDomainVideoOwnPlayer";
            if (videoPlayer.isOSPlayer()) {
                str = "kTTVideoErrorDomainVideoOSPlayer";
            }
            P2pStrategyManager strategyManager = P2pStrategyManager.Holder.INSTANCE;
            synchronized (strategyManager) {
                if (strategyManager.enabled != 0 && strategyManager.switches[5] != 0) {
                    CommonUtils.logWhenFlag1("P2PStragetyManager",
                            String.format("occur error code:%d, play after this not allow p2p!",
                            Integer.valueOf(i)));
                    strategyManager.errorDisallowTime = System.currentTimeMillis();
                }
            }
            // Both strings are literals and Java interns literals, so != compares against the
            // exact literal chosen above. Own-player errors with isOwnPlayerError set are only
            // logged; every other error is stored as lastError and handled.
            if (str != "kTTVideoErrorDomainVideoOwnPlayer" || !mediaPlayer2.isOwnPlayerError) {
                ErrorInfo playerError = new ErrorInfo(str, i, i2, null);
                mediaPlayer2.lastError = playerError;
                mediaPlayer2.handleError(playerError);
            } else {
                CommonUtils.logWhenFlag2("TTVideoEngine", "retrying, not handle error: " + i + ", i1:" + i2);
            }
            // Returning true tells MediaPlayer the error was handled, so it does not also call its
            // completion listener.
            return true;
        }
    }

    public static final class CompletionListener implements MediaPlayer.OnCompletionListener {
        public final VideoPlayer backend;
        public final VideoPlayer.OnCompletionListener target;

        public CompletionListener(MediaPlayer2.PlayerBufferListener playerBufferListener, VideoPlayer videoPlayer) {
            this.backend = videoPlayer;
            this.target = playerBufferListener;
        }

        @Override
        public final void onCompletion(android.media.MediaPlayer mediaPlayer) {
            MediaPlayer2 mediaPlayer2 = ((MediaPlayer2.PlayerBufferListener) this.target).engineRef.get();
            if (mediaPlayer2 != null) {
                CommonUtils.logWhenFlag2("TTVideoEngine", "receive onCompletion,this:" + mediaPlayer2);
                mediaPlayer2.eventLogger.k();
                if (!mediaPlayer2.looping) {
                    mediaPlayer2.encryptEnabled = true;
                    mediaPlayer2.setPlaybackState(0);
                    if (mediaPlayer2.engineLooperHolder != null) {
                        mediaPlayer2.engineLooperHolder.stop();
                        mediaPlayer2.eventLogger.f(mediaPlayer2.engineLooperHolder.getElapsed());
                    }
                    mediaPlayer2.eventLogger.o0(mediaPlayer2.duration);
                    mediaPlayer2.applyPlayerOptions();
                    mediaPlayer2.eventLogger.q1(3);
                    mediaPlayer2.buffering = false;
                    mediaPlayer2.isInitialized = false;
                    mediaPlayer2.completed = false;
                    mediaPlayer2.setBuffering(false);
                    mediaPlayer2.cacheSize = 0;
                    mediaPlayer2.isErrorRetrying = false;
                    mediaPlayer2.fetchRequired = false;
                    mediaPlayer2.httpsEnabled = true;
                } else {
                    mediaPlayer2.eventLogger.F1();
                }
                // Completion goes out as code 408 or to onCompletion on playerCallback.
                if (mediaPlayer2.commandHandler.isActive()) {
                    mediaPlayer2.commandHandler.dispatch(408, 0, 0, null);
                } else {
                    PlayerListener playerListener = mediaPlayer2.playerCallback;
                    if (playerListener != null) {
                        playerListener.onCompletion(mediaPlayer2);
                    }
                }
                // prepared is cleared only for the OS player backend. downloadCount is reset for
                // every completion.
                if (this.backend.isOSPlayer()) {
                    mediaPlayer2.prepared = false;
                }
                mediaPlayer2.downloadCount = 0;
            }
        }
    }

    public static final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
        public final VideoPlayer backend;
        public final VideoPlayer.OnBufferingUpdateListener target;

        public BufferingListener(MediaPlayer2.EngineRef engineRef, VideoPlayer videoPlayer) {
            this.backend = videoPlayer;
            this.target = engineRef;
        }

        @Override
        public final void onBufferingUpdate(android.media.MediaPlayer mediaPlayer, int i) {
            MediaPlayer2 mediaPlayer2 = ((MediaPlayer2.EngineRef) this.target).engineRef.get();
            if (mediaPlayer2 != null) {
                if (mediaPlayer2.hasStarted) {
                    i = 100;
                }
                mediaPlayer2.switchCount = i;
                mediaPlayer2.setPlayInfo(2, i);
                // Without an active handler, the only other action is a log call, made when a
                // playerCallback is set.
                if (mediaPlayer2.commandHandler.isActive()) {
                    mediaPlayer2.commandHandler.dispatch(403, i, 0, null);
                } else {
                    PlayerListener playerListener = mediaPlayer2.playerCallback;
                    if (playerListener != null) {
                        Logger2.log("TTPlayer");
                    }
                }
            }
        }
    }
}

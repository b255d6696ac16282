/*
 * Wraps a DJXPlayerView with a cover image and a play button, and pauses or resumes playback as
 * the view moves in and out of sight. Scroll and layout listeners, added on attach and removed on
 * detach, and window visibility changes all lead to updateVisibility. It treats the view as
 * visible only when its window is shown and more than half its area is on screen. Each change of
 * that state calls resumePlayback or pausePlayback, and both notify videoAdListener. Pausing while
 * playing reports a "feed_break" state to the tracker and to matching trackingEvents URLs, and
 * detaching releases the player.
 */
package com.alralin.ad.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import logging.Logger
import com.bytedance.sdk.pai.idl.model.TrackingEvent
import com.alralin.ad.vod.DJXPlayerView
import com.squareup.picasso.Picasso
import com.alralin.target.ad.R
import ad.sdk.VideoAdListener
import ad.event.TrackingReport
import ad.tracking.AdEventTracker
import org.json.JSONObject

class TargetAdVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val playButton: ImageView
    private val coverImage: ImageView
    private val playerView: DJXPlayerView

    var videoAdListener: VideoAdListener? = null
    /**
     * Set from setVideo's autoPlay. When resumeOnFocus is false, playback resumes each time the
     * view becomes visible.
     */
    var playOnAttach = false
    /**
     * When true, playback resumes only if it was interrupted by going out of view, and
     * playOnAttach is ignored.
     */
    var resumeOnFocus = false
    private var visible = false
    private var pausedByBreak = false // 视频是否因为组件不可见导致暂停播放
    /**
     * Once true, resumePlayback and pausePlayback return without touching the player.
     */
    var released = false
    /**
     * Starts true, so checks made before any window visibility callback depend only on the
     * on-screen rect.
     */
    private var windowVisible = true
    /**
     * Any entry whose event name equals a reported state has its url reported to.
     */
    var trackingEvents: List<TrackingEvent>? = null

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { updateVisibility() }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateVisibility() }

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_video_player, this, true)
        playButton = v.findViewById(R.id.iv_play)
        coverImage = v.findViewById(R.id.iv_image_cover)
        playerView = v.findViewById(R.id.player_view)
    }

    private fun updateVisibility() {
        val rect = Rect()
        // 可见区域超过组件面积的一半才算可见
        val nowVisible: Boolean =
            if (!windowVisible || !getGlobalVisibleRect(rect)) {
                false
            } else {
                val visibleWidth = rect.width()
                val visibleArea = (visibleWidth * rect.height()).toDouble()
                val viewWidth = width
                // Example: for a 200x100 view with 200x60 on screen, 12000 > 0.5 * 20000 = 10000,
                // so it counts as visible. With 200x50 on screen, 10000 is not greater, so it does
                // not.
                visibleArea > 0.5 * (viewWidth * height)
            }

        // Acts only when the state changes, so repeated scroll events while the view stays visible
        // do not restart or re-pause playback.
        if (nowVisible != visible) {
            visible = nowVisible
            Logger.i(TAG)
            if (visible) {
                if (resumeOnFocus) {
                    if (pausedByBreak) {
                        resumePlayback()
                    }
                } else if (playOnAttach) {
                    resumePlayback()
                }
            } else {
                // Recorded before pausing, because pause stops isPlaying. With resumeOnFocus, only
                // video that was actually playing resumes.
                pausedByBreak = playerView.isPlaying()
                pausePlayback()
            }
        }
    }

    private fun resumePlayback() {
        if (released) {
            return
        }
        playerView.isPlaying()
        Logger.i(TAG)
        playButton.visibility = GONE
        playerView.start()
        videoAdListener?.onVideoAdContinuePlay()
    }

    private fun pausePlayback() {
        if (released) {
            return
        }
        playerView.isPlaying()
        Logger.i(TAG)
        playButton.visibility = VISIBLE
        // Checked before pause, so "feed_break" is reported only when playback was running.
        if (playerView.isPlaying()) {
            reportVideoState("feed_break")
        }
        playerView.pause()

        videoAdListener?.onVideoAdPaused()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(TAG)
        // Added on every attach, because the detach below removes them.
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // Checks right away, so a view that is already on screen can start playing without waiting
        // for a scroll or layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        updateVisibility()
    }

    override fun onDetachedFromWindow() {
        Logger.i(TAG)
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
        // Runs after the listeners are removed, so no later visibility callback reaches the
        // released player.
        playerView.release()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        val isWindowVisible = (visibility == VISIBLE)

        // Only a real change triggers a recheck.
        if (windowVisible != isWindowVisible) {
            windowVisible = isWindowVisible
            updateVisibility()
        }
    }

    private fun reportVideoState(state: String) {
        val props = JSONObject()
        props.put("state", state)
        AdEventTracker.trackEvent("video_state_event", props)
        if (trackingEvents != null) {
            for (trackingEvent in trackingEvents!!) {
                if (trackingEvent.event == state) {
                    // Entries with a null or empty url are skipped. Each remaining match gets one
                    // report with a timestamp in seconds and a price of 0.
                    if (trackingEvent.url != null && trackingEvent.url.length > 0) {
                        AdEventTracker.reportAuctionPrice(
                            trackingEvent.url,
                            "",
                            TrackingReport().apply {
                                setExtra("")
                                setTimestamp(System.currentTimeMillis() / 1000)
                                setPrice(0L)
                                setEvent(state)
                                build()
                            }
                        )
                    }
                }
            }
        }
    }

    /** Shows the cover image until the video plays. */
    fun setCover(url: String?) {
        if (!url.isNullOrEmpty()) {
            // A null or empty url leaves the current cover unchanged.
            Picasso.with(context).load(url).into(coverImage)
        }
    }

    /** Hands the video to the player; with [autoPlay] it plays whenever the view becomes visible. */
    fun setVideo(url: String?, autoPlay: Boolean, listener: VideoAdListener?) {
        videoAdListener = listener
        playOnAttach = autoPlay
        // Does not start playback. With autoPlay, playback starts on the next change from hidden
        // to visible, so a view that is already visible waits until it leaves and returns.
        playerView.setVideoUrl(url, listener)
    }

    fun setMute(isMute: Boolean) {
        playerView.setMute(isMute)
    }

    companion object {
        private const val TAG = "TargetAdVideoView"
    }
}

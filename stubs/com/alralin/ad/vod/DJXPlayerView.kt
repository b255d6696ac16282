// Stand-in for the short-drama SDK's player view (com.alralin.ad.vod.DJXPlayerView, a vendor view
// that can't be had here): a SurfaceView whose surface goes to the SDK's own player,
// com.alralin.ad.vod.player.VodPlayer (the TT engine stand-in playing through android.media.MediaPlayer),
// with only the members the ad video view calls. Load, start, progress, completion and errors go to
// the VideoAdListener given.
package com.alralin.ad.vod

import ad.sdk.VideoAdListener
import ad.tracking.AudioFocusManager
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.alralin.ad.vod.player.VodPlayer
import vodsdk.PlaybackCallback

class DJXPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    private val surfaceView = SurfaceView(context)
    private var player: VodPlayer? = null
    private var url: String? = null
    private var listener: VideoAdListener? = null
    private var muted = false
    private var started = false

    /** The VOD player, once start() opened it. */
    val vodPlayer: VodPlayer? get() = player

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
    }

    fun setVideoUrl(url: String?, listener: VideoAdListener?) {
        this.url = url
        this.listener = listener
    }

    fun isPlaying(): Boolean = player?.engine?.isPlaying() == true

    /** Opens the player on the first call; its start task polls the position, plays and takes audio focus. */
    fun start() {
        val p = player ?: open() ?: return
        p.heartbeatTask.run()
    }

    fun pause() {
        val p = player ?: return
        p.handler.removeMessages(POSITION_MESSAGE)
        p.engine.pause()
    }

    fun release() {
        val p = player ?: return
        player = null
        started = false
        p.handler.removeMessages(POSITION_MESSAGE)
        p.listener = null
        p.engine.release()
        AudioFocusManager.getInstance().listeners.remove(p.playStateListener)
    }

    fun setMute(mute: Boolean) {
        muted = mute
        player?.setMute(mute)
    }

    private fun open(): VodPlayer? {
        val u = url
        if (u.isNullOrEmpty()) {
            listener?.onVideoError(-1, "no video url", null)
            return null
        }
        val p = VodPlayer(context)
        p.listener = object : PlaybackCallback {
            override fun onPrepared() {
                listener?.onVideoLoad()
            }

            override fun onResumed() {
                // The start task and the engine's resume each begin a position poll: keep one.
                p.handler.removeMessages(POSITION_MESSAGE)
                p.handler.sendEmptyMessageDelayed(POSITION_MESSAGE, 60L)
                if (started) listener?.onVideoAdContinuePlay() else listener?.onVideoAdStartPlay()
                started = true
            }

            override fun onPosition(position: Long) {
                if (position >= 0) listener?.onProgressUpdate(position)
            }

            override fun onPlaybackComplete() {
                p.handler.removeMessages(POSITION_MESSAGE)
                listener?.onVideoAdComplete()
            }

            override fun onError(code: Int, message: String?) {
                listener?.onVideoError(code, message, null)
            }

            // Engine errors arrive as -30..-33; load states (-40..-43) need nothing from the ad view.
            override fun onEvent(event: Int) {
                if (event in -33..-30) listener?.onVideoError(event, "video engine error $event", null)
            }

            // The surface fills the view; the ad layout does not resize to the video.
            override fun onVideoSizeChanged(width: Int, height: Int) {
                surfaceView.requestLayout()
            }
        }
        p.setMute(muted)
        val surface = surfaceView.holder.surface
        if (surface != null && surface.isValid) p.setSurface(surface)
        p.setPlayUrl(u, HashMap<String, String>())
        player = p
        return p
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setSurface(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player?.engine?.setSurface(null)
    }

    private companion object {
        /** VodPlayer's position poll. */
        const val POSITION_MESSAGE = 1001
    }
}

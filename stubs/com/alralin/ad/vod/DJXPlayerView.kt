// Stand-in for the short-drama SDK's player view (com.alralin.ad.vod.DJXPlayerView, a vendor view
// that can't be had here): a SurfaceView over android.media.MediaPlayer, with only the members
// the ad video view calls. Load, start, completion and errors go to the VideoAdListener given.
package com.alralin.ad.vod

import ad.sdk.VideoAdListener
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

class DJXPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    private val surfaceView = SurfaceView(context)
    private var player: MediaPlayer? = null
    private var url: String? = null
    private var listener: VideoAdListener? = null
    private var prepared = false
    private var startWhenPrepared = false
    private var muted = false
    private var started = false

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
    }

    fun setVideoUrl(url: String?, listener: VideoAdListener?) {
        this.url = url
        this.listener = listener
    }

    fun isPlaying(): Boolean = try {
        prepared && player?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    fun start() {
        val p = player ?: prepare() ?: return
        if (prepared) {
            p.start()
            if (started) listener?.onVideoAdContinuePlay() else listener?.onVideoAdStartPlay()
            started = true
        } else {
            startWhenPrepared = true
        }
    }

    fun pause() {
        startWhenPrepared = false
        if (isPlaying()) player?.pause()
    }

    fun release() {
        player?.release()
        player = null
        prepared = false
        started = false
        startWhenPrepared = false
    }

    fun setMute(mute: Boolean) {
        muted = mute
        val v = if (mute) 0f else 1f
        player?.setVolume(v, v)
    }

    private fun prepare(): MediaPlayer? {
        val u = url
        if (u.isNullOrEmpty()) {
            listener?.onVideoError(-1, "no video url", null)
            return null
        }
        val p = MediaPlayer()
        player = p
        try {
            p.setDataSource(u)
            if (surfaceView.holder.surface?.isValid == true) p.setDisplay(surfaceView.holder)
            p.setOnPreparedListener {
                prepared = true
                setMute(muted)
                listener?.onVideoLoad()
                if (startWhenPrepared) {
                    startWhenPrepared = false
                    start()
                }
            }
            p.setOnCompletionListener { listener?.onVideoAdComplete() }
            p.setOnErrorListener { _, what, extra ->
                listener?.onVideoError(what, "media error $what/$extra", null)
                true
            }
            p.prepareAsync()
        } catch (e: Exception) {
            listener?.onVideoError(-1, e.message, e)
            release()
            return null
        }
        return p
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player?.setDisplay(null)
    }
}

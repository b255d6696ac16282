/*
 * Plays streamed audio through an AudioTrack on a background task. enqueue appends bytes to a
 * pending buffer, sentenceComplete moves that buffer into a blocking queue as one chunk, and
 * complete adds a stop marker. play starts a worker that writes queued chunks until it takes the
 * final marker or stopped is set; it then clears the field, calls the listener with true, and
 * stops and releases its track. init must create the track before play, or the worker drains the
 * queue without writing anything.
 */
package com.alralin.sdk.ai_common.api.model.audio

import android.media.AudioFormat
import android.media.AudioTrack

import logging.Logger2

import com.apm.insight.g
import com.bytedance.sdk.djx.utils.thread.TTExecutor
import com.bytedance.sdk.djx.utils.thread.TTRunnable

import java.util.concurrent.LinkedBlockingQueue

import org.json.JSONObject

/**
 * 流式音频播放器实现
 * 使用AudioTrack实现无缝音频播放
 */
class AIAudioTrackAudioPlayer : IAIStreamAudioPlayer {
    private val dataQueue = LinkedBlockingQueue<ByteArray>()

    private var audioTrack: AudioTrack? = null
    /**
     * Markers are matched by content, so any queued chunk holding just the single byte 1 is
     * treated as a marker.
     */
    private val STOP_SIGNAL = byteArrayOf(1)
    private var playbackListener: ((Boolean) -> Unit)? = null
    /**
     * Collects enqueued bytes for the current sentence; it is only read and reset in
     * sentenceComplete.
     */
    private var currentData = byteArrayOf()
    private var playing = false
    /**
     * Read by the worker thread without the lock, so writes from stop() must be visible there.
     */
    @Volatile
    private var stopped = false

    override fun complete() {
        Logger2.log(TAG)
        dataQueue.put(STOP_SIGNAL)
    }

    override fun sentenceComplete() {
        // If nothing was enqueued, an empty chunk is queued and the worker writes zero bytes.
        dataQueue.put(currentData)
        currentData = byteArrayOf()
    }

    override fun enqueue(data: ByteArray) {
        Logger2.log(TAG)
        // Each append makes a new array, so three 100-byte calls leave one 300-byte array.
        currentData += data
    }

    @Synchronized
    override fun init() {
        Logger2.log(TAG)
        g.b("stream_audio_player_init", JSONObject().put("type", "AudioTrack"))
        // Only the first call builds a track; later calls do nothing until the field is cleared.
        if (audioTrack == null) {
            try {
                val audioAttributes = AudioFormat.Builder()
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_DEFAULT)
                    .setSampleRate(24000)
                    .build()

                audioTrack = AudioTrack.Builder()
                    .setAudioFormat(audioAttributes)
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(1024)
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If building failed, audioTrack stays null and play writes nothing.
            audioTrack?.setVolume(AudioTrack.getMaxVolume())
        }
    }

    @Synchronized
    override fun play() {
        playing = true
        stopped = false
        TTExecutor.get().executeDefaultTask(object : TTRunnable() {
            override fun run() {
                Logger2.log(TAG)
                // Keeps its own reference, so a later release() or init() cannot swap the track
                // this loop writes to.
                val track = synchronized(this@AIAudioTrackAudioPlayer) { audioTrack }
                track?.play()

                var nextData = getNextAudioData()
                while (nextData != null && !stopped) {
                    try {
                        track?.write(nextData, 0, nextData.size)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                    nextData = getNextAudioData()
                }
                synchronized(this@AIAudioTrackAudioPlayer) {
                    // The field is cleared only if it still holds this worker's track, so a track
                    // built by a later init() is kept.
                    if (audioTrack === track) audioTrack = null
                    playing = false
                }
                playbackListener?.invoke(true)
                playbackListener = null
                g.b("stream_audio_player_complete", JSONObject().put("type", "AudioTrack"))
                // The worker stops and releases the track it played, even after the field was
                // cleared.
                if (track != null && track.state != AudioTrack.STATE_UNINITIALIZED) {
                    if (track.playState != AudioTrack.PLAYSTATE_STOPPED) {
                        try {
                            track.stop()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                    track.release()
                }
            }
        })
    }

    private fun getNextAudioData(): ByteArray? {
        Logger2.log(TAG)
        val take = dataQueue.take()
        // Queue [marker] returns null and ends playback; queue [marker, chunk] puts the marker
        // back at the tail and returns an empty array, so the chunk still plays first.
        return if (take.contentEquals(STOP_SIGNAL) && dataQueue.isEmpty()) {
            null
        } else if (take.contentEquals(STOP_SIGNAL)) {
            dataQueue.put(STOP_SIGNAL)
            byteArrayOf()
        } else {
            take
        }
    }

    @Synchronized
    override fun release() {
        audioTrack?.release()
        audioTrack = null
    }

    override fun setPlaybackListener(listener: (Boolean) -> Unit) {
        playbackListener = listener
    }

    @Synchronized
    override fun stop() {
        Logger2.log(TAG)
        g.b("stream_audio_player_stop", JSONObject().put("type", "AudioTrack"))
        // AudioTrack.stop() is only called on a track that is initialized and not already stopped.
        if (audioTrack != null && audioTrack?.state != AudioTrack.STATE_UNINITIALIZED && audioTrack?.playState != AudioTrack.PLAYSTATE_STOPPED) {
            try {
                audioTrack?.stop()
                playbackListener?.invoke(false)
                playbackListener = null
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        // Queued sentences are dropped, and a stop marker wakes a playback thread blocked in
        // take() so it ends; audio queued after stop() is not played.
        stopped = true
        dataQueue.clear()
        // With no worker running, a marker would stay queued and end the next play() at once.
        if (playing) dataQueue.put(STOP_SIGNAL)
    }

    companion object {
        private const val TAG = "AIAudioTrackAudioPlayer"
    }
}

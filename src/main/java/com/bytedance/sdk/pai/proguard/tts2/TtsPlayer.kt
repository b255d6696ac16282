/*
 * A singleton that streams answer text to speech connections and reports whether audio is playing.
 * play is synchronized: it creates a BotTtsConnection on demand and queues the piece. On an
 * answer's last piece it moves the connection to closedConnection, so the next answer starts
 * fresh. The stop methods halt both connections. Connection callbacks and stops set the playing
 * flag and post each change to every listener on the main thread.
 */
package com.bytedance.sdk.pai.proguard.tts2

import android.os.Handler
import android.os.Looper
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.alralin.sdk.ai_common.api.model.BotTTSConfig
import com.bytedance.sdk.pai.proguard.tts.TtsEndStatus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The bot chat's one speech player: reads answers aloud through the agent's voice_synthesis
 * socket (BotTtsConnection), one connection per answer. Pieces with hasMore go to the current
 * connection; the piece without it closes that answer, and the next piece opens a new one.
 * Listeners hear when playback starts and stops. The widget's ttsConfig turns it on.
 */
class TtsPlayer private constructor() {

    interface TtsPlaybackListener {
        fun onStateChanged(playing: Boolean)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write, so listeners can be added or replaced while a posted notification is
     * iterating over them.
     */
    private val listeners = CopyOnWriteArrayList<TtsPlaybackListener>()
    private var config: BotTTSConfig? = null
    private var connection: BotTtsConnection? = null
    // the connection that took an answer's last piece and may still be reading it aloud
    private var closedConnection: BotTtsConnection? = null
    @Volatile
    private var playing = false

    /**
     * Takes effect for the next connection only; a connection already open keeps the config it was
     * built with.
     */
    fun setConfig(config: BotTTSConfig?) {
        this.config = config
    }

    fun isPlaying(): Boolean = playing

    fun addListener(listener: TtsPlaybackListener) {
        listeners.add(listener)
    }

    /** Replaces every listener with this one. */
    fun setListener(listener: TtsPlaybackListener?) {
        listeners.clear()
        listener?.let { listeners.add(it) }
    }

    /** Without a config (the host gave the widget no ttsConfig) nothing is read aloud. */
    @Synchronized
    fun play(message: TtsMessage) {
        val cfg = config ?: return
        var conn = connection
        if (conn == null) {
            // Made lazily for the first piece of each answer: piece A (hasMore) creates it, and
            // piece B (hasMore false) reuses it and then retires it.
            conn = BotTtsConnection(cfg, ConnectionListener())
            connection = conn
        }
        conn.enqueueRequest(message)
        if (!message.hasMore) {
            // the answer's last piece: the connection takes no more text
            closedConnection = conn
            connection = null
        }
    }

    /** Stops what is playing now; a connection still receiving text keeps it. */
    @Synchronized
    fun stopPlayback(reason: String?) {
        connection?.stop()
        closedConnection?.stop()
        closedConnection = null
        setPlaying(false)
    }

    /** Stops playback and drops the current answer's connection. */
    @Synchronized
    fun stop(notify: Boolean) {
        connection?.stop()
        closedConnection?.stop()
        closedConnection = null
        connection = null
        // With notify false an idle player stays silent, but a playing one always reports that it
        // stopped.
        if (playing || notify) {
            setPlaying(false)
        }
    }

    /**
     * playing changes at once; listeners hear of it later on the main thread, in the order the
     * changes were posted.
     */
    private fun setPlaying(now: Boolean) {
        playing = now
        mainHandler.post {
            for (l in listeners) {
                l.onStateChanged(now)
            }
        }
    }

    private inner class ConnectionListener : TtsListener {
        override fun onStart(others: AIOthers?) {}

        override fun onEvent(event: TtsEvent?) {}

        override fun onEnd(status: TtsEndStatus?) {
            setPlaying(false)
        }

        override fun onError(error: AIError?) {
            setPlaying(false)
        }

        override fun onPlayback(isStart: Boolean?) {
            // A null isStart counts as stopped.
            setPlaying(isStart == true)
        }
    }

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: TtsPlayer by lazy { TtsPlayer() }

        /**
         * get, getInstance and instance all return the same lazily created player.
         */
        @JvmStatic
        fun get(): TtsPlayer = instance

        @JvmStatic
        fun getInstance(): TtsPlayer = instance
    }
}

/*
 * The contract of the player that AIAudioPlayerManager hands out, with one new instance per
 * request.
 */
package com.alralin.sdk.ai_common.api.model.audio

/**
 * A player of streamed audio (speech synthesis): PCM pieces are enqueued as they arrive, each
 * sentence is closed with sentenceComplete, complete ends the stream. The listener hears true
 * when playing starts and false when it stops.
 */
interface IAIStreamAudioPlayer {
    fun init()
    fun enqueue(data: ByteArray)
    fun sentenceComplete()
    fun complete()
    fun play()
    fun stop()
    fun release()
    /**
     * This is a Kotlin function type, so Java callers pass a Function1 that returns Unit.
     */
    fun setPlaybackListener(listener: (Boolean) -> Unit)
}

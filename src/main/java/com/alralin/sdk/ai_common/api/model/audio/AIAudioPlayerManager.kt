/*
 * Picks a player by encoding and makes a new one on each call.
 */
package com.alralin.sdk.ai_common.api.model.audio

/** Hands out a player for streamed speech audio of an encoding. */
object AIAudioPlayerManager {
    /** PCM plays through AudioTrack; OPUS has no decoder in this SDK and is refused. */
    fun getAudioPlayer(encoding: AIAudioEncoding): IAIStreamAudioPlayer = when (encoding) {
        AIAudioEncoding.PCM -> AIAudioTrackAudioPlayer()
        // Since fromValue turns unknown names into PCM, only an exact "opus" reaches this throw.
        AIAudioEncoding.OPUS -> throw IllegalArgumentException("opus speech audio can't be played here; ask for pcm")
    }
}

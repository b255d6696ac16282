/*
 * Maps the server's codec names to the two encodings known here.
 */
package com.alralin.sdk.ai_common.api.model.audio

/** The codec of streamed speech audio, as the server names it. */
enum class AIAudioEncoding(val value: String) {
    PCM("pcm"),
    OPUS("opus");

    /**
     * Matching is exact and case-sensitive: "opus" gives OPUS, but "OPUS" or null gives PCM.
     */
    companion object {
        /** Unknown or empty names are PCM, the format the SDK asks for by default. */
        @JvmStatic
        fun fromValue(value: String?): AIAudioEncoding = values().firstOrNull { it.value == value } ?: PCM
    }
}

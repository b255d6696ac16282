/*
 * Immutable speech settings made by the Builder, whose build fills any unset audio or retry
 * setting before copying the three values. The SDK plays the audio itself unless autoPlay(false)
 * is called.
 */
package com.alralin.sdk.ai_common.api.model;

import com.bytedance.sdk.ai_common.idl.model.OutputAudio;

/**
 * How the bot chat reads answers aloud: the output audio asked of the agent's voice_synthesis
 * (PCM unless set), whether the SDK plays it itself, and the socket's retry policy.
 */
public class BotTTSConfig {
    private final OutputAudio audioConfig;
    private final boolean autoPlay;
    private final RetryConfig retryConfig;

    private BotTTSConfig(Builder builder) {
        this.audioConfig = builder.audioConfig;
        this.autoPlay = builder.autoPlay;
        this.retryConfig = builder.retryConfig;
    }

    public OutputAudio getAudioConfig() {
        return audioConfig;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    public static class Builder {
        private OutputAudio audioConfig;
        private boolean autoPlay = true;
        private RetryConfig retryConfig;

        public Builder audioConfig(OutputAudio audioConfig) {
            this.audioConfig = audioConfig;
            return this;
        }

        public Builder autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder retryConfig(RetryConfig retryConfig) {
            this.retryConfig = retryConfig;
            return this;
        }

        public BotTTSConfig build() {
            // With no audio config given, a fresh OutputAudio with codec "pcm" is used; "pcm" is
            // the value that AIAudioEncoding.fromValue maps to PCM, which AIAudioPlayerManager can
            // play.
            if (audioConfig == null) {
                audioConfig = new OutputAudio();
                audioConfig.codec = "pcm";
            }
            if (retryConfig == null) {
                // The default retries twice, one fewer than RetryConfig.Builder's own default of
                // 3, and limits each attempt to 10000 ms. The defaults are stored back into this
                // builder, so later builds share these objects.
                retryConfig = new RetryConfig.Builder().maxRetryCount(2).timeout(10000L).build();
            }
            return new BotTTSConfig(this);
        }
    }
}

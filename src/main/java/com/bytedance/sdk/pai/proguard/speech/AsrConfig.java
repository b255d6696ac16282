/*
 * Immutable recognition settings built through SpeechRecognizerConfigBuilder. build fills in
 * defaults for anything unset or set to null, so the getters never return null. It then copies the
 * builder's fields into the config.
 */
package com.bytedance.sdk.pai.proguard.speech;

import com.alralin.sdk.ai_common.api.model.RetryConfig;
import com.bytedance.sdk.ai_common.idl.model.InputAudio;

/**
 * How the agent speech recognition records and sends: the input audio (16 kHz, mono, 16-bit PCM
 * unless set) and the reconnect policy of its websocket.
 */
public class AsrConfig {
    private final InputAudio inputAudio;
    private final RetryConfig retryConfig;

    private AsrConfig(SpeechRecognizerConfigBuilder builder) {
        this.inputAudio = builder.inputAudio;
        this.retryConfig = builder.retryConfig;
    }

    public InputAudio getInputAudio() {
        return inputAudio;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    public static class SpeechRecognizerConfigBuilder {
        private InputAudio inputAudio;
        private RetryConfig retryConfig;

        /**
         * build writes its defaults back into the builder, so a second build from the same builder
         * reuses the objects it created.
         */
        public SpeechRecognizerConfigBuilder inputAudio(InputAudio inputAudio) {
            this.inputAudio = inputAudio;
            return this;
        }

        public SpeechRecognizerConfigBuilder retryConfig(RetryConfig retryConfig) {
            this.retryConfig = retryConfig;
            return this;
        }

        public AsrConfig build() {
            // Default input is raw PCM at 16000 Hz, one channel and 16 bits, which is 32000 bytes
            // per second of audio.
            if (inputAudio == null) {
                inputAudio = new InputAudio();
                inputAudio.format = "pcm";
                inputAudio.codec = "pcm";
                inputAudio.sampleRate = 16000L;
                inputAudio.channel = 1L;
                inputAudio.bitDepth = 16L;
            }
            if (retryConfig == null) {
                // When no policy was set, the default is maxRetryCount 2 with a timeout of 10000
                // ms (10 s).
                retryConfig = new RetryConfig.Builder().maxRetryCount(2).timeout(10000L).build();
            }
            return new AsrConfig(this);
        }
    }
}

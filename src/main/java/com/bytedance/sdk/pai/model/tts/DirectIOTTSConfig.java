/*
 * Immutable set of one-shot synthesis settings, handed to the SDK through IPAITTSConfig like the
 * two streaming configs. The constructor takes every value at once and fills in a default only for
 * the encoding; the voice, speed ratio and extra are stored exactly as given, null included.
 */
package com.bytedance.sdk.pai.model.tts;

import com.alralin.sdk.ai_common.api.model.RetryConfig;
import com.alralin.sdk.ai_common.api.model.audio.AIAudioEncoding;
import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;

/**
 * Settings of a one-shot synthesis (voice_synthesis): the voice, the audio encoding, the speed
 * ratio and extra (sent as they are), whether the SDK plays the result, and the retry rules (null:
 * the configured defaults of the route).
 */
public class DirectIOTTSConfig implements IPAITTSConfig {
    private final String voiceType;
    private final AIAudioEncoding encoding;
    /**
     * Kept as text rather than a number, so the caller's exact form is what gets passed on.
     */
    private final String speedRatio;
    private final String extra;
    private final boolean autoPlay;
    private final RetryConfig retryConfig;

    public DirectIOTTSConfig(String voiceType, AIAudioEncoding encoding, String speedRatio, String extra,
                             boolean autoPlay, RetryConfig retryConfig) {
        this.voiceType = voiceType;
        // A null encoding becomes PCM, so getEncoding() never returns null.
        this.encoding = encoding == null ? AIAudioEncoding.PCM : encoding;
        this.speedRatio = speedRatio;
        this.extra = extra;
        this.autoPlay = autoPlay;
        this.retryConfig = retryConfig;
    }

    public String getVoiceType() {
        return voiceType;
    }

    public AIAudioEncoding getEncoding() {
        return encoding;
    }

    public String getSpeedRatio() {
        return speedRatio;
    }

    public String getExtra() {
        return extra;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }
}

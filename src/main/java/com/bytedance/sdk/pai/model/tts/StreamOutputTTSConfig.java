/*
 * Immutable holder with the same four values as StreamIOTTSConfig. The constructor replaces a null
 * params with an empty JSONObject and a null encoding with PCM, so neither getter returns null,
 * while retryConfig is stored as given. The params object is kept by reference, so fields a caller
 * adds to it later are still seen through getParams().
 */
package com.bytedance.sdk.pai.model.tts;

import com.alralin.sdk.ai_common.api.model.RetryConfig;
import com.alralin.sdk.ai_common.api.model.audio.AIAudioEncoding;
import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;

import org.json.JSONObject;

/**
 * Settings of a streaming synthesis of one text (voice_stream_synthesis): the speech streams
 * out. params are the synthesis fields under the server's names (voice_type,
 * encoding, speed_ratio ...), each sent as a string; encoding is how the SDK plays the audio when
 * autoPlay is on; retryConfig null means the configured defaults of the route.
 */
public class StreamOutputTTSConfig implements IPAITTSConfig {
    private final JSONObject params;
    private final AIAudioEncoding encoding;
    private final boolean autoPlay;
    private final RetryConfig retryConfig;

    public StreamOutputTTSConfig(JSONObject params, AIAudioEncoding encoding, boolean autoPlay, RetryConfig retryConfig) {
        this.params = params == null ? new JSONObject() : params;
        this.encoding = encoding == null ? AIAudioEncoding.PCM : encoding;
        this.autoPlay = autoPlay;
        this.retryConfig = retryConfig;
    }

    public JSONObject getParams() {
        return params;
    }

    public AIAudioEncoding getEncoding() {
        return encoding;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }
}

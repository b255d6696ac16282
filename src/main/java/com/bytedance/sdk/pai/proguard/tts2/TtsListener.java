/*
 * The callback of one synthesis connection; TtsPlayer implements it to track whether audio is
 * playing.
 */
package com.bytedance.sdk.pai.proguard.tts2;

import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.bytedance.sdk.pai.proguard.tts.TtsEndStatus;

/** Events of one agent speech synthesis: start, audio events, end, failure, playback on/off. */
public interface TtsListener {
    void onStart(AIOthers others);

    void onEvent(TtsEvent event);

    void onEnd(TtsEndStatus status);

    void onError(AIError error);

    void onPlayback(Boolean isStart);
}

/*
 * The callback a recognition session reports to: server metadata, recognized texts, the end status
 * and errors.
 */
package com.bytedance.sdk.pai.proguard.speech;

import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.bytedance.sdk.pai.proguard.tts.TtsEndStatus;

/** Events of one agent speech recognition: its server info, texts, end, failure. */
public interface AsrListener {
    void onOthers(AIOthers others);

    void onResult(AsrResult result);

    void onEvent(TtsEndStatus status);

    void onError(AIError error);
}

/*
 * Implemented by the host and passed to IPAIService.createAsrConnection. onStart receives a
 * PAIOthers, onEnd a WSEndStatus and onError a PAIError.
 */
package com.bytedance.sdk.pai.interfaces;

import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.model.asr.PAIAsrResponse;

/**
 * Callbacks of an IPAIAsrConnection, on the main thread: onStart once recognition runs, onMessage
 * per result, then onEnd or onError.
 */
public interface IPAIAsrListener {
    void onStart(PAIOthers others);

    void onMessage(PAIAsrResponse response);

    void onEnd(WSEndStatus status);

    void onError(PAIError error);
}

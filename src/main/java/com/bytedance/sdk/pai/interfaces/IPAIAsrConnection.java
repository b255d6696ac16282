/*
 * Returned by IPAIService.createAsrConnection, which passes the listener it is given on to the
 * connection.
 */
package com.bytedance.sdk.pai.interfaces;

import com.bytedance.sdk.pai.model.asr.PAIASRMessage;

/**
 * One speech recognition session: audio goes in with sendASRMessage, results come back through
 * the IPAIAsrListener it was made with.
 */
public interface IPAIAsrConnection {
    boolean isValid();

    /**
     * Queues one chunk of audio; the first chunk opens the connection and hasMore false marks the
     * last one.
     */
    void sendASRMessage(PAIASRMessage message, Boolean hasMore);
}

/*
 * Wraps raw audio bytes; hasMore starts true, so every message counts as mid-stream until it is
 * changed.
 */
package com.bytedance.sdk.pai.model.asr;

/**
 * One chunk of recorded audio for an ASR connection. hasMore is set by sendASRMessage: false
 * marks the last chunk of the stream.
 */
public class PAIASRMessage {
    public byte[] data;
    public boolean hasMore = true;

    public PAIASRMessage(byte[] data) {
        this.data = data;
    }
}

/*
 * An immutable audio piece made through Builder. The byte array is cloned on entry, so later
 * writes to the caller's buffer don't change a built chunk. hasMore false marks the last chunk.
 */
package com.bytedance.sdk.pai.proguard.speech;

/** A piece of recorded PCM for the recognition socket; the last one says whether to cancel. */
public class AudioChunk {
    public final boolean hasMore;
    private final byte[] data;
    private final boolean cancel;

    private AudioChunk(Builder builder) {
        this.hasMore = builder.hasMore;
        this.data = builder.data;
        this.cancel = builder.cancel;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isCancel() {
        return cancel;
    }

    public static class Builder {
        private boolean hasMore;
        /**
         * Empty by default, so a chunk built without data still has non-null bytes.
         */
        private byte[] data = new byte[0];
        private boolean cancel;

        public Builder data(byte[] data) {
            // clone fails on a null array, so pass an empty array when there is no audio.
            this.data = data.clone();
            return this;
        }

        public Builder hasMore(boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public Builder cancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public AudioChunk build() {
            return new AudioChunk(this);
        }
    }
}

/*
 * An immutable text piece for the synthesis connection, made through TtsMessageBuilder; a null
 * text becomes an empty string. TtsPlayer reads hasMore to decide when to retire a connection.
 */
package com.bytedance.sdk.pai.proguard.tts2;

/**
 * A piece of text to be read aloud. hasMore false marks the last piece of an answer, after which
 * the synthesis connection takes no more text.
 */
public class TtsMessage {
    public final boolean hasMore;
    private final String delta;

    protected TtsMessage(String delta, boolean hasMore) {
        this.delta = delta == null ? "" : delta;
        this.hasMore = hasMore;
    }

    public String getDelta() {
        return delta;
    }

    public static class TtsMessageBuilder {
        private String content = "";
        private boolean hasMore;

        public TtsMessageBuilder content(String content) {
            this.content = content;
            return this;
        }

        public TtsMessageBuilder hasMore(boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        /**
         * An untouched builder gives an empty piece with hasMore false, which would end the
         * current answer.
         */
        public TtsMessage build() {
            return new TtsMessage(content, hasMore);
        }
    }
}

/*
 * A TtsMessage that can only be made through its Builder. The text defaults to empty and hasMore
 * to false, so an untouched build is a single last piece.
 */
package com.bytedance.sdk.pai.proguard.tts2;

/** A whole message read aloud on request (the message's read-aloud button or menu). */
public class BotTTSMessage extends TtsMessage {
    private BotTTSMessage(String text, boolean hasMore) {
        super(text, hasMore);
    }

    public static class Builder {
        private String text = "";
        private boolean hasMore;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder hasMore(boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public BotTTSMessage build() {
            return new BotTTSMessage(text, hasMore);
        }
    }
}

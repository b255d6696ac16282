/*
 * Immutable once built: the Builder requires the unlock type in its constructor and takes the
 * consume id as an option, which stays null when mediaConsumeId is never called.
 */
package com.alralin.sdk.ai_common.api.model;

/**
 * How a paid call is unlocked: the unlock type (e.g. "free") and the order id that consumed it.
 */
public class AIUnlockModel {
    private final String unlockType;
    private final String mediaConsumeId;

    private AIUnlockModel(Builder builder) {
        this.unlockType = builder.unlockType;
        this.mediaConsumeId = builder.mediaConsumeId;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public String getMediaConsumeId() {
        return mediaConsumeId;
    }

    public static class Builder {
        private final String unlockType;
        private String mediaConsumeId;

        public Builder(String unlockType) {
            this.unlockType = unlockType;
        }

        public Builder mediaConsumeId(String mediaConsumeId) {
            this.mediaConsumeId = mediaConsumeId;
            return this;
        }

        /**
         * Each build makes a new model from the builder's current values, so one builder can yield
         * several models.
         */
        public AIUnlockModel build() {
            return new AIUnlockModel(this);
        }
    }
}

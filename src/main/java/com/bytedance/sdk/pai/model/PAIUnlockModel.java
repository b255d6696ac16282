/*
 * Immutable value made only through its Builder, because the constructor is private. The Builder's
 * constructor requires the unlock type up front, while the order id is optional and stays null if
 * mediaConsumeId is never called.
 */
package com.bytedance.sdk.pai.model;

/**
 * 解锁信息: how a paid call is unlocked, the unlock type (e.g. "free") and the order id.
 */
public class PAIUnlockModel {
    private final String unlockType;
    private final String mediaConsumeId;

    private PAIUnlockModel(Builder builder) {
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

        public PAIUnlockModel build() {
            // Each build() makes a new model from the builder's current values.
            return new PAIUnlockModel(this);
        }
    }
}

/*
 * Closed set of the three roles a message can carry.
 */
package com.bytedance.sdk.pai.model;

/**
 * The author of a chat/completions message (PAIMessage.Builder.role).
 */
public enum PAIRole {
    System,
    User,
    Assistant
}

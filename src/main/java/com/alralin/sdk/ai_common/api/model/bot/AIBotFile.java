/*
 * A plain mutable holder of an uploaded file's id, size field, creation time and name, with a
 * getter and a setter per field and no checks.
 */
package com.alralin.sdk.ai_common.api.model.bot;

/**
 * A file uploaded for a bot chat.
 */
public class AIBotFile {
    private String id;
    /**
     * Both longs default to 0 when they are never set.
     */
    private long bytes;
    private long createdAt;
    private String fileName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getBytes() {
        return bytes;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

/*
 * An immutable part of a message, made only through its three factories because the constructor is
 * private. Each factory sets the type and exactly one of text or fileId, and leaves the other
 * null.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

/**
 * One part of an object_string message: a text, or an uploaded image or file named by its file
 * id. A list of them, as JSON, is the message content (read back as MessageContent).
 */
public class MessageObjectString {
    @SerializedName("type")
    private final MessageObjectStringType type;
    @SerializedName("text")
    private final String text;
    @SerializedName("file_id")
    private final String fileId;

    private MessageObjectString(MessageObjectStringType type, String text, String fileId) {
        this.type = type;
        this.text = text;
        this.fileId = fileId;
    }

    /**
     * Example: buildText("hi") serializes with Gson as type and text only; file_id is null and so
     * Gson leaves it out by default.
     */
    public static MessageObjectString buildText(String text) {
        return new MessageObjectString(MessageObjectStringType.TEXT, text, null);
    }

    /**
     * The id is stored as given, with no check.
     */
    public static MessageObjectString buildImageByID(String fileId) {
        return new MessageObjectString(MessageObjectStringType.IMAGE, null, fileId);
    }

    public static MessageObjectString buildFileByID(String fileId) {
        return new MessageObjectString(MessageObjectStringType.FILE, null, fileId);
    }

    public MessageObjectStringType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getFileId() {
        return fileId;
    }
}

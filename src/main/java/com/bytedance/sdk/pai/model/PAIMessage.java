/*
 * Holds a chat message's role and content, which Gson maps to the keys role and content. The
 * constructor is private, so callers create messages only through the nested Builder, and there
 * are no setters.
 */
package com.bytedance.sdk.pai.model;

import com.google.gson.annotations.SerializedName;

public class PAIMessage {

    @SerializedName("role")
    String role;

    @SerializedName("content")
    String content;

    private PAIMessage(Builder builder) {
        this.role = builder.role;
        this.content = builder.content;
    }

    public String getContent() {
        return content;
    }

    public String getRole() {
        return role;
    }

    @Override
    public String toString() {
        return "PAIMessage{" +
                "role='" + role + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * Each method returns the builder for chaining and overwrites any earlier value, so the last
     * role given wins. build() copies the current values, and fields never set stay null.
     */
    public static class Builder {
        String role;
        String content;

        public PAIMessage build() {
            return new PAIMessage(this);
        }

        /**
         * Maps System to "system" and Assistant to "assistant"; User and any other constant become
         * "user". A null argument throws NullPointerException from the switch.
         */
        public Builder role(PAIRole role) {
            switch (role) {
                case System:
                    this.role = "system";
                    break;
                case Assistant:
                    this.role = "assistant";
                    break;
                case User:
                default:
                    this.role = "user";
                    break;
            }
            return this;
        }

        /**
         * Stores the string as given, with no check against the names the enum overload produces.
         */
        public Builder role(String role) {
            this.role = role;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }
    }

}

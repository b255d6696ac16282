/*
 * Holds the settings of one speech recognition request, grouped into user, audio and request
 * sections plus a cluster name and an ASR type. The nested builders create immutable User, Audio
 * and Request objects, which are handed to the outer Builder, and its build() copies all five
 * values into a new config. PAIASRConnection turns the whole object into JSON with Gson and sends
 * it as the payload of its event 1, so the SerializedName keys here are the names the server sees.
 * Unset sections stay null, and Gson leaves null fields out of its output by default.
 */
package com.bytedance.sdk.pai.model.asr;

import com.alralin.sdk.ai_common.api.model.RetryConfig;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.annotations.SerializedName;

public class PAIASRConfig {

    /**
     * Gson serializes fields, not getters, so these nested objects appear in the JSON as objects
     * under the user, audio and request keys.
     */
    @SerializedName("user")
    private final User user;
    @SerializedName("audio")
    private final Audio audio;
    @SerializedName("request")
    private final Request request;
    @SerializedName("cluster")
    private final String cluster;

    public Audio getAudio() {
        return audio;
    }

    /**
     * Unlike the other fields this one is not final, though only the constructor assigns it.
     */
    @SerializedName("asr_type")
    private String asrType;

    public ConcurrentHashMap<String, Object> getParams() {
        return null;
    }

    public RetryConfig getRetryConfig() {
        return null;
    }


    public static class User {
        @SerializedName("uid")
        private final String uid;

        /**
         * Private, so a User is made only through its Builder; an unset uid stays null and is left
         * out of the JSON.
         */
        private User(Builder builder) {
            uid = builder.uid;
        }

        public static class Builder {

            private String uid;

            public User build() {
                return new User(this);
            }

            public Builder setUid(String uid) {
                this.uid = uid;
                return this;
            }
        }
    }


    public static class Request {
        @SerializedName("reqid")
        private final String reqid;
        @SerializedName("workflow")
        private final String workflow;
        @SerializedName("sequence")
        private final int sequence;
        @SerializedName("nbest")
        private final int nbest;
        @SerializedName("show_utterances")
        private final boolean showUtterances;
        @SerializedName("result_type")
        private final String resultType;

        /**
         * Copies all six request values from the builder at build time.
         */
        private Request(Builder builder) {
            reqid = builder.reqid;
            workflow = builder.workflow;
            sequence = builder.sequence;
            nbest = builder.nbest;
            showUtterances = builder.showUtterances;
            resultType = builder.resultType;
        }


        public static class Builder {

            /**
             * Each builder instance draws one random UUID, so requests built from the same builder
             * share an id unless setReqid replaces it.
             */
            private String reqid = UUID.randomUUID().toString();;
            private String workflow;
            /**
             * sequence has no explicit default and is sent as 0 unless set.
             */
            private int sequence;
            /**
             * When not overridden, nbest is sent as 1 and show_utterances as false.
             */
            private int nbest = 1;
            private boolean showUtterances = false;
            private String resultType;

            public Request build() {
                return new Request(this);
            }

            public Builder setNbest(int nbest) {
                this.nbest = nbest;
                return this;
            }

            public Builder setReqid(String reqid) {
                this.reqid = reqid;
                return this;
            }

            public Builder setResultType(String resultType) {
                this.resultType = resultType;
                return this;
            }

            public Builder setSequence(int sequence) {
                this.sequence = sequence;
                return this;
            }

            public Builder setShowUtterances(boolean showUtterances) {
                this.showUtterances = showUtterances;
                return this;
            }

            public Builder setWorkflow(String workflow) {
                this.workflow = workflow;
                return this;
            }
        }
    }



    public static class Audio {
        @SerializedName("format")
        private final String format;
        @SerializedName("codec")
        private final String codec;
        @SerializedName("bits")
        private final int bits;

        public int getBits() {
            return bits;
        }

        public int getChannels() {
            return channels;
        }

        public String getFormat() {
            return format;
        }

        public int getRate() {
            return rate;
        }

        @SerializedName("rate")
        private final int rate;
        @SerializedName("channels")
        private final int channels;

        /**
         * Copies the builder's values, so changing the builder afterwards does not alter a built
         * Audio.
         */
        private Audio(Builder builder) {
            format = builder.format;
            codec = builder.codec;
            rate = builder.rate;
            bits = builder.bits;
            channels = builder.channels;
        }

        public static class Builder {

            private String format;
            private String codec;
            /**
             * Defaults are rate 16000, 16 bits and 1 channel; format and codec have none and are
             * left out of the JSON while null.
             */
            private int rate = 16000;
            private int bits = 16;
            private int channels = 1;

            public Audio build() {
                return new Audio(this);
            }

            public Builder setBits(int bits) {
                this.bits = bits;
                return this;
            }

            public Builder setChannels(int channels) {
                this.channels = channels;
                return this;
            }

            public Builder setCodec(String codec) {
                this.codec = codec;
                return this;
            }

            public Builder setFormat(String format) {
                this.format = format;
                return this;
            }

            public Builder setRate(int rate) {
                this.rate = rate;
                return this;
            }
        }
    }


    /**
     * Stores the section objects by reference, so one Audio or User instance can be shared by
     * several configs.
     */
    public static class Builder {
        private Audio audio;
        private User user;
        private Request request;
        private String cluster;
        private String asrType;

        public Builder() {
        }

        /**
         * No field is checked; a missing section or cluster simply leaves that value null in the
         * built config.
         */
        public PAIASRConfig build() {
            return new PAIASRConfig(this);
        }

        public Builder setAsrType(String asrType) {
            this.asrType = asrType;
            return this;
        }

        public Builder setAudio(Audio audio) {
            this.audio = audio;
            return this;
        }

        public Builder setCluster(String cluster) {
            this.cluster = cluster;
            return this;
        }

        public Builder setRequest(Request request) {
            this.request = request;
            return this;
        }

        public Builder setUser(User user) {
            this.user = user;
            return this;
        }
    }

    /**
     * Private, so a config is made only through Builder.build().
     */
    private PAIASRConfig(Builder builder) {
        cluster = builder.cluster;
        user = builder.user;
        request = builder.request;
        audio = builder.audio;
        asrType = builder.asrType;
    }
}

/*
 * Gson data model for one speech-recognition response: top-level status fields plus an array of
 * results, each holding utterances, each holding words. JSON keys are bound through
 * @SerializedName, so Java field names can differ from the wire names, as with reqid and result.
 * Field initializers supply fallbacks (code 0, empty message, request id "unknown", sequence 0),
 * which remain when Gson builds the object through the implicit no-argument constructor and the
 * key is absent. The getters and setters only read and write fields, and they hand back arrays as
 * the same instances rather than copies.
 */
package com.bytedance.sdk.pai.model.asr;

import com.google.gson.annotations.SerializedName;

public class PAIAsrResponse {

    /**
     * Extra data block; stays null when the response carries no addition key.
     */
    @SerializedName("addition")
    private Addition addition;
    /**
     * Numeric status code from the response; stays 0 if the key is missing.
     */
    @SerializedName("code")
    private int code = 0;
    /**
     * Message text from the response, defaulting to an empty string instead of null.
     */
    @SerializedName("message")
    private String message = "";
    /**
     * Stored as requestId but read from and written to the JSON key reqid; the getReqid and
     * setReqid accessors keep the wire name.
     */
    @SerializedName("reqid")
    private String requestId = "unknown";
    /**
     * Bound to the singular key result even though it holds an array; null, not empty, when the
     * key is absent.
     */
    @SerializedName("result")
    private Result[] results;
    /**
     * Sequence number of this response, defaulting to 0 when not sent.
     */
    @SerializedName("sequence")
    private int sequence = 0;

    /**
     *
     * @return
     *     The addition
     */
    public Addition getAddition() {
        return addition;
    }

    /**
     *
     * @param addition
     *     The addition
     */
    public void setAddition(Addition addition) {
        this.addition = addition;
    }

    /**
     *
     * @return
     *     The code
     */
    public int getCode() {
        return code;
    }

    /**
     *
     * @param code
     *     The code
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     *
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     *
     * @return
     *     The reqid
     */
    public String getReqid() {
        return requestId;
    }

    /**
     *
     * @param reqid
     *     The reqid
     */
    public void setReqid(String reqid) {
        this.requestId = reqid;
    }

    /**
     *
     * @return
     *     The result
     */
    public Result[] getResult() {
        // Returns the stored array itself, so element changes made by the caller show up in this
        // response object.
        return results;
    }

    /**
     *
     * @param result
     *     The result
     */
    public void setResult(Result[] result) {
        this.results = result;
    }

    /**
     *
     * @return
     *     The sequence
     */
    public int getSequence() {
        return sequence;
    }

    /**
     *
     * @param sequence
     *     The sequence
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public static class Addition {
        /**
         * Kept as a String, so any number inside must be parsed by the caller.
         */
        private String duration;

        /**
         *
         * @return
         *     The duration
         */
        public String getDuration() {
            return duration;
        }

        /**
         *
         * @param duration
         *     The duration
         */
        public void setDuration(String duration) {
            this.duration = duration;
        }

    }

    /**
     * Word-level timing entry nested inside an utterance; the int times are stored as given, with
     * no unit conversion or ordering check here.
     */
    public static class Words {

        /**
         * Mapped from blank_duration; as a primitive, an absent key leaves 0 rather than null.
         */
        @SerializedName("blank_duration")
        private int blankDuration;
        @SerializedName("end_time")
        private int endTime;
        @SerializedName("start_time")
        private int startTime;
        @SerializedName("text")
        private String text;

        /**
         *
         * @return
         *     The blankDuration
         */
        public int getBlankDuration() {
            return blankDuration;
        }

        /**
         *
         * @param blankDuration
         *     The blank_duration
         */
        public void setBlankDuration(int blankDuration) {
            this.blankDuration = blankDuration;
        }

        /**
         *
         * @return
         *     The endTime
         */
        public int getEndTime() {
            return endTime;
        }

        /**
         *
         * @param endTime
         *     The end_time
         */
        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        /**
         *
         * @return
         *     The startTime
         */
        public int getStartTime() {
            return startTime;
        }

        /**
         *
         * @param startTime
         *     The start_time
         */
        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        /**
         *
         * @return
         *     The text
         */
        public String getText() {
            return text;
        }

        /**
         *
         * @param text
         *     The text
         */
        public void setText(String text) {
            this.text = text;
        }

    }
    /**
     * One utterance within a result, carrying its own text, time span, language and the words that
     * make it up.
     */
    public static class Utterances {
        /**
         * Mapped from definite; an absent key leaves the primitive false.
         */
        @SerializedName("definite")
        private boolean definite;
        @SerializedName("end_time")
        private int endTime;
        @SerializedName("language")
        private String language;
        @SerializedName("start_time")
        private int startTime;
        @SerializedName("text")
        private String text;
        /**
         * Array of word entries for this utterance; null when the words key is missing.
         */
        @SerializedName("words")
        private Words[] words;

        /**
         *
         * @return
         *     The definite
         */
        public boolean isDefinite() {
            return definite;
        }

        /**
         *
         * @param definite
         *     The definite
         */
        public void setDefinite(boolean definite) {
            this.definite = definite;
        }

        /**
         *
         * @return
         *     The endTime
         */
        public int getEndTime() {
            return endTime;
        }

        /**
         *
         * @param endTime
         *     The end_time
         */
        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        /**
         *
         * @return
         *     The language
         */
        public String getLanguage() {
            return language;
        }

        /**
         *
         * @param language
         *     The language
         */
        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         *
         * @return
         *     The startTime
         */
        public int getStartTime() {
            return startTime;
        }

        /**
         *
         * @param startTime
         *     The start_time
         */
        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        /**
         *
         * @return
         *     The text
         */
        public String getText() {
            return text;
        }

        /**
         *
         * @param text
         *     The text
         */
        public void setText(String text) {
            this.text = text;
        }

        /**
         *
         * @return
         *     The words
         */
        public Words[] getWords() {
            return words;
        }

        /**
         *
         * @param words
         *     The words
         */
        public void setWords(Words[] words) {
            this.words = words;
        }

    }
    /**
     * One recognition result, whose text sits beside an optional breakdown into utterances.
     */
    public static class Result {

        /**
         * Integer confidence held apart from the float global_confidence below; neither is derived
         * from the other here.
         */
        @SerializedName("confidence")
        private int confidence;
        @SerializedName("global_confidence")
        private float globalConfidence;
        @SerializedName("language")
        private String language;
        @SerializedName("text")
        private String text;
        /**
         * Null when no utterances key is present, so callers must check before iterating.
         */
        @SerializedName("utterances")
        private Utterances[] utterances;

        /**
         *
         * @return
         *     The confidence
         */
        public int getConfidence() {
            return confidence;
        }

        /**
         *
         * @param confidence
         *     The confidence
         */
        public void setConfidence(int confidence) {
            this.confidence = confidence;
        }

        /**
         *
         * @return
         *     The globalConfidence
         */
        public float getGlobalConfidence() {
            return globalConfidence;
        }

        /**
         *
         * @param globalConfidence
         *     The global_confidence
         */
        public void setGlobalConfidence(float globalConfidence) {
            this.globalConfidence = globalConfidence;
        }

        /**
         *
         * @return
         *     The language
         */
        public String getLanguage() {
            return language;
        }

        /**
         *
         * @param language
         *     The language
         */
        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         *
         * @return
         *     The text
         */
        public String getText() {
            return text;
        }

        /**
         *
         * @param text
         *     The text
         */
        public void setText(String text) {
            this.text = text;
        }

        /**
         *
         * @return
         *     The utterances
         */
        public Utterances[] getUtterances() {
            return utterances;
        }

        /**
         *
         * @param utterances
         *     The utterances
         */
        public void setUtterances(Utterances[] utterances) {
            this.utterances = utterances;
        }

    }

}

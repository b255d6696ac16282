/*
 * Builds the full URL for each PAI endpoint by joining a host prefix from ApiHosts with a fixed
 * path through TextFormatter.concat. The text, image, standard voice and face swap paths use the
 * base URL, while the streaming voice and ASR paths use the stream base URL. Each call reads the
 * host again, so a new value returned by ApiHosts appears in URLs built after it.
 */
package com.bytedance.sdk.pai.proguard.api;

import textutil.TextFormatter;

import androidx.annotation.NonNull;

import com.bytedance.sdk.pai.proguard.config.ApiHosts;

/**
 * 平台 PAI 接口 URL 构造工具
 */
public class EndpointUrls {

    /**
     * 文本生成（chat completions）
     */
    @NonNull
    public static String chatCompletionsUrl() {
        // The path already starts with a slash and nothing is trimmed or added, so a base URL
        // ending in a slash would produce a double slash.
        return TextFormatter.concat(new StringBuilder(), apiBaseUrl(), "/chat/completions");
    }

    /**
     * 文生图接口
     */
    @NonNull
    public static String textToImageUrl() {
        return TextFormatter.concat(new StringBuilder(), apiBaseUrl(), "/text2image/completions");
    }

    /**
     * 语音合成（标准）
     */
    @NonNull
    public static String voiceSynthesisUrl() {
        return TextFormatter.concat(new StringBuilder(), apiBaseUrl(), "/voice/voice_synthesis");
    }

    /**
     * 语音合成（流式）
     */
    @NonNull
    public static String voiceStreamSynthesisUrl() {
        return TextFormatter.concat(new StringBuilder(), apiStreamBaseUrl(), "/voice/voice_stream_synthesis");
    }

    /**
     * 语音合成（流式双向）
     */
    @NonNull
    public static String voiceStreamBidirectionUrl() {
        return TextFormatter.concat(new StringBuilder(), apiStreamBaseUrl(), "/voice/voice_stream_bidirection");
    }

    /**
     * 语音识别（ASR）
     */
    @NonNull
    public static String asrUrl() {
        return TextFormatter.concat(new StringBuilder(), apiStreamBaseUrl(), "/voice/asr");
    }

    /**
     * 换脸
     */
    @NonNull
    public static String faceSwapUrl() {
        return TextFormatter.concat(new StringBuilder(), apiBaseUrl(), "/face_swap/face_swap");
    }

    private static String apiBaseUrl() {
        return ApiHosts.getBaseUrl();
    }

    private static String apiStreamBaseUrl() {
        return ApiHosts.getStreamBaseUrl();
    }
}

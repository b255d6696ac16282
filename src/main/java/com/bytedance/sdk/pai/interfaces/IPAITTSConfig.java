package com.bytedance.sdk.pai.interfaces;

/**
 * The settings of a text-to-speech connection. Its class picks the kind of connection:
 * DirectIOTTSConfig (one HTTP call), StreamOutputTTSConfig (one text, streamed audio) or
 * StreamIOTTSConfig (streamed text and audio).
 */
public interface IPAITTSConfig {
}

/*
 * A single method the host calls with its tool results so the chat can go on.
 */
package com.alralin.sdk.ai_common.api.interfaces;

import com.alralin.sdk.ai_common.api.model.bot.ToolOutput;

import java.util.List;

/** The host's tool outputs, streamed back into the same chat. */
public interface IAIToolCallback {
    void toolOutputs(List<ToolOutput> toolOutputs);
}

/*
 * Callbacks the bot chat widget fires into the host app. The unlock pair works as a gate: isBlock
 * decides per message, and unlockFlowStart hands the host an UnlockCallback to answer once its own
 * flow ends.
 */
package com.alralin.sdk.ai_common.api.interfaces;

import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage;
import com.alralin.sdk.ai_common.api.model.bot.AIBotUsage;

/**
 * The host app's hooks into the bot chat widget: page events, the unlock gate before a message is
 * sent, the favorite button and the usage of each finished chat.
 */
public interface IAIBotChatListener {
    void onEnter();

    void onBackBtnClick();

    /** True holds the message back until {@link #unlockFlowStart} reports the unlock. */
    boolean isBlock(AIBotChatBizType bizType, AIBotMessage message);

    void unlockFlowStart(AIBotChatBizType bizType, UnlockCallback callback);

    /**
     * The others argument carries the server's request id for that chat.
     */
    void onChatResponse(AIBotUsage usage, AIOthers others);

    /** 1 to add the bot to favorites, 2 to remove it. */
    void onFavoriteBtnClick(long intend);
}

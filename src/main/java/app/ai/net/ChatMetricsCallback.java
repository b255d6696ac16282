/*
 * Decorates the caller's chat callback with timing metrics. Each method forwards to the wrapped
 * callback first. It then records durations measured from construction into eventJson. onError and
 * onEnd each report a bot_chat_end event through Logger2. messageCount, result and errorCode build
 * up across onMessage calls and are read by onEnd.
 */
package app.ai.net;

import logging.Logger2;

import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage;
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail;
import com.alralin.sdk.ai_common.api.model.bot.BotChatStatus;
import com.alralin.sdk.ai_common.api.model.bot.BotMessageStatus;
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback;
import com.alralin.sdk.ai_common.utils.JSON;

import org.json.JSONObject;

/**
 * 聊天回调监听
 */
public final class ChatMetricsCallback implements IAIBotChatCallback {
  /**
   * Set when streamChat creates the wrapper, before connecting, so every cost includes connection
   * time.
   */
  public final long startTimeMillis;
  public final IAIBotChatCallback callback;
  public final JSONObject eventJson;

  public int messageCount = 0;
  /**
   * Set to 3 only by a FAILED chat detail; onError writes 2 into the report without changing this
   * field.
   */
  public int result = 1;
  public int errorCode = 0;

  public ChatMetricsCallback(IAIBotChatCallback callback) {
    this.callback = callback;
    this.startTimeMillis = System.currentTimeMillis();
    this.messageCount = 0;
    this.result = 1; // 结果 1 为成功 2 为失败 3 为 llm 错误
    this.errorCode = 0;
    this.eventJson = JSON.build();
  }

  @Override
  public void onStart(AIOthers others) {
    callback.onStart(others);
  }

  @Override
  public void onMessage(BotChatDetail chatDetail, AIBotMessage message) {
    // 先回调给外部
    callback.onMessage(chatDetail, message);

    // 计算各种时间
    long cur = System.currentTimeMillis();
    // 第一个chat响应时长
    if (chatDetail != null) {
      // chat 创建成功
      if (chatDetail.getStatus() == BotChatStatus.CREATED) {
        JSON.putString(eventJson, "bot_id", chatDetail.getBotId());
        JSON.putString(eventJson, "chat_id", chatDetail.getChatId());
        long interval = cur - startTimeMillis;
        JSON.putLong(eventJson, "first_chat_cost", interval);
      } else if (chatDetail.getStatus() == BotChatStatus.FAILED) {
        // chat 错误
        long interval = cur - startTimeMillis;
        JSON.putLong(eventJson, "first_chat_cost", interval);
        result = 3; // 结果 1 为成功 2 为失败 3 为 llm 错误
        errorCode = chatDetail.getLastError().getCode();
      }
    }
    // 第一个message响应时长
    if (message != null) {
      if (message.getStatus() == BotMessageStatus.DELTA) {
        // The post-increment means only the first DELTA sees 0 and records first_message_cost;
        // only DELTA messages are counted, so 5 deltas and 1 completed give msg_cnt 5.
        if (messageCount++ == 0) {
          long interval = cur - startTimeMillis;
          JSON.putLong(eventJson, "first_message_cost", interval);
        }
      }
    }
  }

  @Override
  public void onError(AIError error) {
    // The caller is notified before any metric work.
    callback.onError(error);

    // 计算总时长
    long cur = System.currentTimeMillis();
    long interval = cur - startTimeMillis;

    // 上报
    JSON.putLong(eventJson, "total_cost", interval);
    JSON.putInt(eventJson, "result", 2);
    JSON.putInt(eventJson, "err_code", error.code);
    JSON.putString(eventJson, "event", "bot_chat_end");
    Logger2.reportEvent("bot_chat_end", eventJson);
  }

  @Override
  public void onEnd() {
    callback.onEnd();

    // 计算总时长
    long cur = System.currentTimeMillis();
    long interval = cur - startTimeMillis;

    // 上报
    JSON.putInt(eventJson, "msg_cnt", messageCount);
    JSON.putLong(eventJson, "total_cost", interval);
    JSON.putInt(eventJson, "result", result);
    JSON.putInt(eventJson, "err_code", errorCode);
    JSON.putString(eventJson, "event", "bot_chat_end");
    Logger2.reportEvent("bot_chat_end", eventJson);
  }

}

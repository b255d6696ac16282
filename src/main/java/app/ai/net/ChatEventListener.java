/*
 * Turns the server-sent events of one streamChat call into IAIBotChatCallback calls. onOpen reads
 * the log id and salt headers, and onEvent uses the salt to decide whether to decrypt. With a
 * salt, the event data is Base64-decoded and AES-decrypted with a key built from that salt. The
 * event type then selects whether the data is a chat detail, a message, an error or the end
 * marker. onFailure turns a cancellation into onEnd and any other failure into onError posted to
 * the main thread.
 */
package app.ai.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger2;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import com.bytedance.sdk.djx.net.utils.AES;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage;
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail;
import com.alralin.sdk.ai_common.api.model.bot.BotChatStatus;
import com.alralin.sdk.ai_common.api.model.bot.BotMessageStatus;
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback;

import util.AesKeyUtil;
import util.JsonUtil;

/**
 * 聊天事件监听
 */
public final class ChatEventListener extends EventSourceListener {
  /**
   * This is the ChatMetricsCallback passed in, so every dispatch here also updates the chat
   * metrics.
   */
  public final IAIBotChatCallback callback;
  public String logId = "";
  /**
   * Stays empty until onOpen sets it; with no X-Salt header, event data is treated as plain text.
   */
  public String salt = "";

  public ChatEventListener(ChatMetricsCallback callback) {
    // 配置一个回调数据，方法指针指向 ChatMetricsCallback
    // 这样使得从网络层回调的监听方法
    // 可以在 ChatMetricsCallback 中做一些埋点上报处理，最后执行 callback
    this.callback = callback;
  }

  @Override
  public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
    super.onEvent(eventSource, id, type, data);

    // 拿到 key，解密数据
    if (salt != null && !salt.isEmpty()) {
      byte[] plainData;
      plainData = null;
      if (!TextUtils.isEmpty(salt)) {
        String aesKey = AesKeyUtil.buildKey(salt);
        // Flag 0 is Base64.DEFAULT.
        byte[] bytes = Base64.decode(data, 0);
        plainData = AES.decrypt(bytes, aesKey);
      }
      // A failed decryption gives null, which the check below reports as error -2.
      if (plainData != null) {
        data = new String(plainData);
      } else {
        data = null;
      }
    }
    // Empty or undecryptable data is reported as error -2 and only this event is dropped; the
    // stream stays open.
    if (data == null || data.isEmpty()) {
      callback.onError(AIError.build(-2, "流式数据解密失败"));
      return;
    }
    // 分发数据
    if (type.startsWith("conversation.chat")) {
      // 对话
      BotChatDetail chatDetail = JsonUtil.fromJson(data, BotChatDetail.class);
      // The chat detail is passed with a null message. For CANCELLED or FAILED, onEnd follows
      // right after, so the metrics see the FAILED status before onEnd reports the result.
      callback.onMessage(chatDetail, null);
      // 关闭流
      if (chatDetail.getStatus() == BotChatStatus.CANCELLED ||
        chatDetail.getStatus() == BotChatStatus.FAILED) {
        callback.onEnd();
      }
      Logger2.logEvent("on_event", chatDetail.getStatus().getValue());
    } else if (type.startsWith("conversation.message")) {
      // 对话内容
      AIBotMessage message = JsonUtil.fromJson(data, AIBotMessage.class);
      // The suffix sets the message status; any other suffix gives UNKNOWN.
      if (type.endsWith("delta")) {
        message.setStatus(BotMessageStatus.DELTA);
      } else if (type.endsWith("completed")) {
        message.setStatus(BotMessageStatus.COMPLETED);
      } else {
        message.setStatus(BotMessageStatus.UNKNOWN);
      }
      callback.onMessage(null, message);
    } else if (type.equals("error")) {
      // An error event passes the raw data text as the message, with code 9999.
      AIError error = AIError.build().code(9999).msg(data);
      callback.onError(error);
    } else if (type.equals("done")) {
      callback.onEnd();
    } else {
      callback.onError(AIError.build(-2, "未知数据"));
    }
  }

  @Override
  public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
    super.onFailure(eventSource, t, response);
    // The message is empty when there is no throwable or it has no message.
    String message = (t != null && t.getMessage() != null) ? t.getMessage() : "";

    // A case-insensitive "canceled" match, as OkHttp reports for a cancelled call, counts as a
    // normal end; that onEnd runs on the calling thread, while other errors are posted to the main
    // looper.
    if (message.toLowerCase().contains("canceled")) {
      callback.onEnd();
    } else {
      // The HTTP status is used when a response exists, otherwise -1.
      new Handler(Looper.getMainLooper()).post(() -> callback.onError(AIError.build(response != null ? response.code() : -1, message)));
      Logger2.logEvent("on_failure", "");
    }
  }

  @Override
  public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
    super.onOpen(eventSource, response);

    // Missing headers default to "", so logId and salt are never null after onOpen; logId is given
    // to onStart as the request id.
    logId = response.header("X-Tt-Logid", "");
    salt = response.header("X-Salt", "");
    AIOthers others = new AIOthers().setRequestId(logId);

    callback.onStart(others);
    Logger2.logEvent("on_open", "");
  }
}

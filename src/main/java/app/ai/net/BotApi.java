/*
 * Wraps the bot chat backend for SDK callers. streamChat builds a form-encoded POST and opens a
 * server-sent-event stream. Its events pass through ChatEventListener into a ChatMetricsCallback
 * that wraps the caller's callback. getMessageList, getBotOnlineInfo and cancelChat each fill a
 * request model and attach an anonymous RpcCallback to it. That callback turns a nonzero ret into
 * an AIError carrying requestId and subRet, and otherwise maps the response data into SDK model
 * objects before calling onSuccess. buildCommonParams supplies the shared form fields taken from
 * the AISdkManager net config.
 */
package app.ai.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import logging.Logger2;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.ai_common.idl.model.ChatObject;
import com.bytedance.sdk.ai_common.idl.model.CozeCancelChatRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeCancelChatResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeMessage;
import com.bytedance.sdk.ai_common.idl.model.CozeMessageListRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeMessageListResponse;
import com.bytedance.sdk.ai_common.idl.model.GetBotOnlineInfoRequest;
import com.bytedance.sdk.ai_common.idl.model.GetBotOnlineInfoResponse;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.sse.EventSourceListener;
import okhttp3.internal.sse.RealEventSource;
import com.alralin.sdk.ai_common.api.AISdkManager;
import com.alralin.sdk.ai_common.api.IAINetService;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.api.model.AIUnlockModel;
import com.alralin.sdk.ai_common.api.model.bot.AIBotChatConfig;
import com.alralin.sdk.ai_common.api.model.bot.AIBotContentType;
import com.alralin.sdk.ai_common.api.model.bot.AIBotInfo;
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage;
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessageType;
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole;
import com.alralin.sdk.ai_common.api.model.bot.AIBotUsage;
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail;
import com.alralin.sdk.ai_common.api.model.bot.BotChatStatus;
import com.alralin.sdk.ai_common.api.model.bot.BotMessageList;
import com.alralin.sdk.ai_common.api.model.bot.BotMessageListRequest;
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback;

import util.BotInfoConverter;
import util.JsonUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds only static methods and no fields, so each call stands alone and the shared settings come
 * from AISdkManager's net config.
 */
public final class BotApi {
  /* ============================== stream chat =============================== */

  /**
   * 流式输出 Bot 聊天数据
   *
   * @param unlockModel 解锁信息
   * @param config      配置
   * @param callback    回调
   * @return sse
   */
  public static RealEventSource streamChat(AIUnlockModel unlockModel, AIBotChatConfig config, IAIBotChatCallback callback) {
    String url = AiUrls.getHttpBaseUrl() + "/agent/stream_chat";
    // With any argument null the method returns null without reporting anything, because the
    // callback it would report to may itself be the null one.
    if (unlockModel == null || config == null || callback == null) {
      return null;
    }
    // The wrapper forwards every stream event to callback and records timing for the bot_chat_end
    // report; the non-stream branch below reports to callback directly, so no metric is sent
    // there.
    ChatMetricsCallback metricsCallback = new ChatMetricsCallback(callback);

    // Only stream mode is supported: when getStream() is false the caller gets onError with code
    // -7 and the method returns null.
    if (config.getStream()) {
      // 流式输出
      Logger2.logUrl(url);

      FormBody.Builder builder = new FormBody.Builder();

      // Common parameters are added first; FormBody keeps repeated names, so a common key equal to
      // a later field name would be sent twice rather than replaced.
      Map<String, String> commonParams = buildCommonParams();
      for (Map.Entry<String, String> e : commonParams.entrySet()) {
        String k = e.getKey();
        // A null value is sent as an empty string, so the key still appears in the form.
        String v = e.getValue() != null ? e.getValue() : "";
        builder.add(k, v);
      }
      // The unlock fields are sent only when non-empty, so a null or "" unlock type or consume id
      // leaves that field out; the consume id is sent under the name order_id.
      if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
        String unlockType = unlockModel.getUnlockType();
        builder.add("unlock_type", unlockType == null ? "" : unlockType);
      }
      if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
        String mediaConsumeId = unlockModel.getMediaConsumeId();
        builder.add("order_id", mediaConsumeId == null ? "" : mediaConsumeId);
      }
      {
        String botId = config.getBotId();
        builder.add("bot_id", botId == null ? "" : botId);
        // Inside this branch getStream() was true, so the stream field is sent as its string form.
        String stream = String.valueOf(config.getStream());
        builder.add("stream", stream == null ? "" : stream);
        String conversationId = config.getConversationId();
        builder.add("conversation_id", conversationId == null ? "" : conversationId);
        String messageString = config.getMessageString();
        builder.add("additional_messages", messageString == null ? "" : messageString);
        String autoSaveHistory = String.valueOf(config.getAutoSaveHistory());
        builder.add("auto_save_history", autoSaveHistory == null ? "" : autoSaveHistory);
        // The custom variables, metadata and extra maps are sent as JSON strings from JsonUtil,
        // and a null result becomes "".
        String customVariables = JsonUtil.toJson(config.getCustomVariables());
        builder.add("custom_variables", customVariables == null ? "" : customVariables);
        String metaData = JsonUtil.toJson(config.getMetaData());
        builder.add("meta_data", metaData == null ? "" : metaData);
        String extra = JsonUtil.toJson(config.getExtra());
        builder.add("extra_params", extra == null ? "" : extra);
      }

      // The headers ask for an event-stream reply with no caching; because Accept-Encoding is
      // already present, OkHttp does not add its own gzip header, so the stream arrives
      // uncompressed.
      Request request = new Request.Builder()
        .post(builder.build())
        .addHeader("Content-Type", "text/event-stream") // 添加请求头
        .addHeader("Accept-Encoding", "") // 添加请求头
        .addHeader("Accept", "text/event-stream") // 添加请求头
        .addHeader("Cache-Control", "no-cache") // 添加请求头
        .url(url)
        .build();

      // The listener decrypts each event, parses it by event type and feeds metricsCallback, which
      // forwards to the caller.
      EventSourceListener listener = new ChatEventListener(metricsCallback);

      RealEventSource eventSource = new RealEventSource(request, listener);
      // The connection uses the SDK's shared OkHttpClient. The caller keeps the returned source,
      // and cancelling it ends in ChatEventListener.onFailure as onEnd rather than onError.
      eventSource.connect(AISdkManager.getInstance().getNetConfig().getOkhttpClient());

      return eventSource;
    } else {
      // 不支持非流式输出
      callback.onError(AIError.build(-7, "仅支持流式输出"));
    }

    // Reached only after the non-stream error above.
    return null;
  }

  /* ============================== message list ============================== */

  /**
   * 获取会话消息
   *
   * @param msgListRequest 会话消息请求
   * @param callback       回调
   */
  public static void getMessageList(BotMessageListRequest msgListRequest, IAINetService.IAINetCallback<BotMessageList> callback) {
    if (msgListRequest == null && callback != null) {
      callback.onError(AIError.build(-7, "request is null"));
      return;
    }
    // Copies the paging fields one to one; order, chatId, beforeId, afterId and limit pass through
    // unchanged.
    CozeMessageListRequest request = new CozeMessageListRequest();
    request.conversationId = msgListRequest.getConversationId();
    request.order = msgListRequest.getOrder();
    request.chatId = msgListRequest.getChatId();
    request.beforeId = msgListRequest.getBeforeId();
    request.afterId = msgListRequest.getAfterId();
    request.limit = msgListRequest.getLimit();

    com.bytedance.sdk.pai.proguard.f.a_2.a(request, new RpcCallback<CozeMessageListResponse>() {
      @Override
      public void onFailure(@NonNull RpcException e) {
        // Every callback use is null-checked because the guard above returns early only when a
        // callback exists.
        if (callback != null) {
          callback.onError(AIError.build(e.getCode(), e.getMessage()));
        }
      }

      @Override
      public void onSuccess(CozeMessageListResponse response) {
        if (callback != null) {
          // A nonzero ret is a server-side failure: the error carries ret as its code, msg,
          // requestId and subRet.
          if (response.ret != 0) {
            AIError error = AIError.build((int) response.ret, response.msg);
            error.requestId = response.requestId;
            error.subCode = response.subRet;
            callback.onError(error);
          } else {
            // When data is absent, result stays null and onSuccess is still called with null.
            BotMessageList result = null;
            if (response.data != null) {
              result = new BotMessageList();
              result.setHasMore(response.data.hasMore);
              result.setFirstId(response.data.firstId);
              result.setLastId(response.data.lastId);

              // Null entries are kept as null placeholders, so the list keeps the server's length
              // and order; for example [m1, null, m2] gives three entries.
              ArrayList<AIBotMessage> messageList = new ArrayList<>();
              if (response.data.messageList != null) {
                for (CozeMessage msg : response.data.messageList) {
                  AIBotMessage message = null;
                  if (msg != null) {
                    // The role, type and content-type strings are mapped through each enum's
                    // fromString.
                    AIBotMessage.Builder builder = new AIBotMessage.Builder()
                      .role(AIBotRole.fromString(msg.role))
                      .type(AIBotMessageType.fromString(msg.type))
                      .contentType(AIBotContentType.fromString(msg.contentType))
                      .metaData(msg.metaData)
                      .id(msg.id)
                      .conversationId(msg.conversationId)
                      .botId(msg.botId)
                      .chatId(msg.chatId)
                      .createdAt(msg.createdAt)
                      .updatedAt(msg.updatedAt);
                    builder.content(msg.content);
                    message = builder.build();
                  }
                  messageList.add(message);
                }
              }
              result.setMessageList(messageList);
            }

            // The server requestId is passed through AIOthers on success as well as on error.
            callback.onSuccess(result, new AIOthers().setRequestId(response.requestId));

            JsonUtil.toJson(response.data);
            Logger2.logResponse();
          }
        }
      }
    });
  }

  /* ============================ bot online info ============================= */

  /**
   * 获取 Bot 线上信息
   *
   * @param botId    获取详情的 botId
   * @param callback 回调
   */
  public static void getBotOnlineInfo(String botId, IAINetService.IAINetCallback<AIBotInfo> callback) {
    // A null botId is reported with code -6; an empty string is still sent.
    if (botId == null && callback != null) {
      callback.onError(AIError.build(-6, "botId is null"));
      return;
    }
    GetBotOnlineInfoRequest request = new GetBotOnlineInfoRequest();
    request.botId = botId;

    com.bytedance.sdk.pai.proguard.f.a_2.a(request, new RpcCallback<GetBotOnlineInfoResponse>() {
      @Override
      public void onFailure(@NonNull RpcException e) {
        if (callback != null) {
          callback.onError(AIError.build(e.getCode(), e.getMessage()));
        }
      }

      @Override
      public void onSuccess(GetBotOnlineInfoResponse response) {
        if (callback != null) {
          if (response.ret != 0) {
            AIError error = AIError.build((int) response.ret, response.msg);
            error.requestId = response.requestId;
            error.subCode = response.subRet;
            callback.onError(error);
          } else {
            // BotInfoConverter does the whole mapping from the response data to AIBotInfo.
            AIBotInfo result = BotInfoConverter.convert(response.data);

            callback.onSuccess(result, new AIOthers().setRequestId(response.requestId));

            JsonUtil.toJson(result);
            Logger2.logResponse();
          }
        }
      }
    });
  }

  /* =============================== cancel chat ============================== */

  /**
   * 取消 Bot 聊天
   *
   * @param conversationId 会话 id
   * @param chatId         对话 id
   * @param callback       回调
   */
  public static void cancelChat(String conversationId, String chatId, IAINetService.IAINetCallback<BotChatDetail> callback) {
    // Both ids are required; if either is null the caller gets code -7.
    if ((chatId == null || conversationId == null) && callback != null) {
      callback.onError(AIError.build(-7, "chatDetail is null"));
      return;
    }
    CozeCancelChatRequest request = new CozeCancelChatRequest();
    request.conversationId = conversationId;
    request.chatId = chatId;

    com.bytedance.sdk.pai.proguard.f.a_2.a(request, new RpcCallback<CozeCancelChatResponse>() {
      @Override
      public void onFailure(@NonNull RpcException e) {
        if (callback != null) {
          callback.onError(AIError.build(e.getCode(), e.getMessage()));
        }
      }

      @Override
      public void onSuccess(CozeCancelChatResponse response) {
        if (callback != null) {
          if (response.ret != 0) {
            AIError error = AIError.build((int) response.ret, response.msg);
            error.requestId = response.requestId;
            error.subCode = response.subRet;
            callback.onError(error);
          } else {
            BotChatDetail result = null;
            // A missing chatObject yields a null result that is still reported through onSuccess.
            if (response.data.chatObject != null) {
              ChatObject chat = response.data.chatObject;
              result = new BotChatDetail();
              result.setBotId(chat.botId);
              result.setConversationId(chat.conversationId);
              result.setChatId(chat.id);
              // The chat status string is mapped through BotChatStatus.fromString.
              result.setStatus(BotChatStatus.fromString(chat.status));
              result.setMetaData(chat.metaData);

              // Usage stays null when the server sends none; otherwise the token, output and input
              // counts are copied.
              AIBotUsage usage = null;
              if (chat.usage != null) {
                usage = new AIBotUsage();
                usage.setTokenCount(chat.usage.tokenCount);
                usage.setOutputCount(chat.usage.outputCount);
                usage.setInputCount(chat.usage.inputCount);
              }
              result.setUsage(usage);
            }

            callback.onSuccess(result, new AIOthers().setRequestId(response.requestId));

            JsonUtil.toJson(response.data);
            Logger2.logResponse();
          }
        }
      }
    });
  }

  /* ============================== common params ============================== */

  public static Map<String, String> buildCommonParams() {
    // origin_type is written into the map returned by getCommonParams, replacing any existing
    // origin_type entry, and that same map is returned.
    Map<String, String> params = AISdkManager.getInstance().getNetConfig().getCommonParams();

    params.put("origin_type", AISdkManager.getInstance().getNetConfig().getSdkName());

    return params;
  }
}

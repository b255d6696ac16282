/*
 * Adapts the favorite-bot list RPC response to IAINetCallback. Failures and nonzero ret become
 * AIError values as in the other RPC callbacks. On success each BotOnlineInfo is converted with
 * BotInfoConverter into a BotFavoriteList, keeping hasMore and total, and the result goes to
 * onSuccess with the request id.
 */
package app.ai.net;

import androidx.annotation.NonNull;

import logging.Logger2;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.ai_common.idl.model.AiFavoriteListResponse;
import com.bytedance.sdk.ai_common.idl.model.BotOnlineInfo;
import com.alralin.sdk.ai_common.api.IAINetService;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.api.model.bot.AIBotInfo;
import com.alralin.sdk.ai_common.api.model.bot.BotFavoriteList;

import util.BotInfoConverter;
import util.JsonUtil;

import java.util.ArrayList;

/**
 * 收藏的 Bot 列表
 */
public final class FavoriteListCallback implements RpcCallback<AiFavoriteListResponse> {
  public final IAINetService.IAINetCallback callback;

  public FavoriteListCallback(IAINetService.IAINetCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(@NonNull RpcException e) {
    if (callback != null) {
      callback.onError(AIError.build(e.getCode(), e.getMessage()));
    }
  }

  @Override
  public void onSuccess(AiFavoriteListResponse response) {
    if (callback != null) {
      if (response.ret != 0) {
        AIError error = AIError.build((int) response.ret, response.msg);
        error.requestId = response.requestId;
        error.subCode = response.subRet;
        callback.onError(error);
      } else {
        // A response with no data gives a null result, which still goes to onSuccess.
        BotFavoriteList result = null;
        if (response.data != null) {
          result = new BotFavoriteList();
          result.setHasMore(response.data.hasMore);

          ArrayList<AIBotInfo> list = new ArrayList<>();
          if (response.data.list != null) {
            // Each entry, null included, is passed to the converter, so the list keeps the
            // server's length and order.
            for (BotOnlineInfo favorite : response.data.list) {
              AIBotInfo botInfo = BotInfoConverter.convert(favorite);
              list.add(botInfo);
            }
          }
          result.setList(list);
          // The total is copied from the server as is, not counted from the list, so it can exceed
          // the list size when hasMore is true.
          result.setTotal(response.data.total);
        }

        callback.onSuccess(result, new AIOthers().setRequestId(response.requestId));

        JsonUtil.toJson(response.data);
        Logger2.logResponse();
      }
    }
  }
}

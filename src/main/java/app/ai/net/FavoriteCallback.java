/*
 * Adapts a favorite RPC response to IAINetCallback. A transport failure becomes an AIError with
 * the exception's code and message. A nonzero ret becomes an AIError carrying requestId and
 * subRet, and ret 0 yields onSuccess(true). A null callback makes every branch do nothing.
 */
package app.ai.net;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.ai_common.idl.model.AiFavoriteResponse;
import com.alralin.sdk.ai_common.api.IAINetService;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;

/**
 * Bot 收藏的回调
 */
public final class FavoriteCallback implements RpcCallback<AiFavoriteResponse> {
  /**
   * Raw type, so onSuccess can receive the Boolean true without a declared result type.
   */
  public final IAINetService.IAINetCallback callback;

  public FavoriteCallback(IAINetService.IAINetCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(@NonNull RpcException e) {
    if (callback != null) {
      callback.onError(AIError.build(e.getCode(), e.getMessage()));
    }
  }

  @Override
  public void onSuccess(AiFavoriteResponse response) {
    if (callback != null) {
      if (response.ret != 0) {
        AIError error = AIError.build((int) response.ret, response.msg);
        error.requestId = response.requestId;
        error.subCode = response.subRet;
        callback.onError(error);
      } else {
        // No response data is read; success is only the value true plus the request id.
        callback.onSuccess(true, new AIOthers().setRequestId(response.requestId));
      }
    }
  }
}

/*
 * Adapts the file-upload RPC response to IAINetCallback. A transport failure or nonzero ret
 * becomes an AIError, the latter with requestId and subRet. On success the upload data is copied
 * into an AIBotFile and passed to onSuccess with the request id.
 */
package app.ai.net;

import androidx.annotation.NonNull;

import logging.Logger2;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.ai_common.idl.model.CozeUploadFileResponse;
import com.alralin.sdk.ai_common.api.IAINetService;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.api.model.bot.AIBotFile;

import util.JsonUtil;

/**
 * 上传文件
 */
public final class UploadFileCallback implements RpcCallback<CozeUploadFileResponse> {
  public final IAINetService.IAINetCallback callback;

  public UploadFileCallback(IAINetService.IAINetCallback callback) {

    this.callback = callback;
  }

  @Override
  public void onFailure(@NonNull RpcException e) {
    if (callback != null) {
      callback.onError(AIError.build(e.getCode(), e.getMessage()));
    }
  }

  @Override
  public void onSuccess(CozeUploadFileResponse response) {
    if (callback != null) {
      if (response.ret != 0) {
        AIError error = AIError.build((int) response.ret, response.msg);
        error.requestId = response.requestId;
        error.subCode = response.subRet;
        callback.onError(error);
      } else {
        // Missing data gives a null file that is still reported as success.
        AIBotFile result = null;
        if (response.data != null) {
          result = new AIBotFile();
          // The server's fileId becomes the file's id; bytes, creation time and name are copied
          // unchanged.
          result.setId(response.data.fileId);
          result.setBytes(response.data.bytes);
          result.setCreatedAt(response.data.createdAt);
          result.setFileName(response.data.fileName);
        }

        callback.onSuccess(result, new AIOthers().setRequestId(response.requestId));

        JsonUtil.toJson(response.data);
        Logger2.logResponse();
      }
    }
  }
}

// The PAI SDK's obfuscated agent-RPC entry (com.bytedance.sdk.pai.proguard.f.a_2). Its overloads are the tree's AgentApi calls under the short name that
// app/ai/net uses.
package com.bytedance.sdk.pai.proguard.f;

import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.ai_common.idl.model.AiFavoriteListRequest;
import com.bytedance.sdk.ai_common.idl.model.AiFavoriteListResponse;
import com.bytedance.sdk.ai_common.idl.model.AiFavoriteRequest;
import com.bytedance.sdk.ai_common.idl.model.AiFavoriteResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeCancelChatRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeCancelChatResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeMessageListRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeMessageListResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeUploadFileRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeUploadFileResponse;
import com.bytedance.sdk.ai_common.idl.model.GetBotOnlineInfoRequest;
import com.bytedance.sdk.ai_common.idl.model.GetBotOnlineInfoResponse;
import com.bytedance.sdk.pai.proguard.agent.AgentApi;

/**
 * Static-only; the private constructor blocks instances. Each overload hands its request and
 * callback unchanged to the AgentApi method for that request type, so the compile-time request
 * type alone picks the route. No argument is checked here: null requests or callbacks reach
 * AgentApi as they are.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Returns nothing, so any reply can only reach the caller through callback.
     */
    public static void a(AiFavoriteRequest request, RpcCallback<AiFavoriteResponse> callback) {
        AgentApi.favorite(request, callback);
    }

    public static void a(AiFavoriteListRequest request, RpcCallback<AiFavoriteListResponse> callback) {
        AgentApi.favoriteList(request, callback);
    }

    public static void a(CozeCancelChatRequest request, RpcCallback<CozeCancelChatResponse> callback) {
        AgentApi.cancelChat(request, callback);
    }

    public static void a(GetBotOnlineInfoRequest request, RpcCallback<GetBotOnlineInfoResponse> callback) {
        AgentApi.getBotOnlineInfo(request, callback);
    }

    public static void a(CozeMessageListRequest request, RpcCallback<CozeMessageListResponse> callback) {
        AgentApi.messageList(request, callback);
    }

    public static void a(CozeUploadFileRequest request, RpcCallback<CozeUploadFileResponse> callback) {
        AgentApi.uploadFile(request, callback);
    }
}

/*
 * Routes agent calls (favoriting, favorite listing, chat cancellation, bot online info, message
 * listing and file upload) through an AgentService built by the RPC layer. Each static method gets
 * the service from RpcServiceFactory and passes its request and callback on unchanged. Results
 * therefore arrive later through the RpcCallback, never as return values. The nested interface
 * carries the routing: on each method, annotations give a POST path and FORM serialization, which
 * the RPC layer reads to turn the Java call into a request.
 */
package com.bytedance.sdk.pai.proguard.agent;

import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;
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

import app.rpc.annotation.RpcEnabled;
import app.rpc.annotation.RpcMethodName;
import app.rpc.annotation.RpcSerializeType;

public class AgentApi {
    /**
     * Returns the interface type itself, not an instance; no service lookup happens here.
     */
    public static Class<?> getServiceClass() {
        return AgentService.class;
    }

    /**
     * The service is fetched again on every forwarding call; whether the same instance comes back
     * depends on RpcServiceFactory.
     */
    private static AgentService getService() {
        return RpcServiceFactory.getService(AgentService.class);
    }


    /**
     * Forwards without checking anything, so a null request or callback reaches the RPC layer as
     * is.
     */
    public static void favorite(AiFavoriteRequest request, RpcCallback<AiFavoriteResponse> callback) {
        getService().favorite(request, callback);
    }

    public static void favoriteList(AiFavoriteListRequest request, RpcCallback<AiFavoriteListResponse> callback) {
        getService().favoriteList(request, callback);
    }

    public static void cancelChat(CozeCancelChatRequest request, RpcCallback<CozeCancelChatResponse> callback) {
        getService().cancelChat(request, callback);
    }

    public static void getBotOnlineInfo(GetBotOnlineInfoRequest request, RpcCallback<GetBotOnlineInfoResponse> callback) {
        getService().getBotOnlineInfo(request, callback);
    }

    public static void messageList(CozeMessageListRequest request, RpcCallback<CozeMessageListResponse> callback) {
        getService().messageList(request, callback);
    }

    public static void uploadFile(CozeUploadFileRequest request, RpcCallback<CozeUploadFileResponse> callback) {
        getService().uploadFile(request, callback);
    }

    /**
     * Each method's name string begins with a $-prefixed HTTP verb followed by the endpoint path,
     * and FORM is chosen as the serialization for the request.
     */
    public interface AgentService {
        public final Class serializeType = SerializeType.class;

        /**
         * The endpoint comes only from this annotation string, so renaming the Java method does
         * not change which path is called.
         */
        @RpcMethodName(name = "$POST /csj_ai/api/v1/agent/favorite")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void favorite(AiFavoriteRequest request, RpcCallback<AiFavoriteResponse> callback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/agent/favorite_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void favoriteList(AiFavoriteListRequest request, RpcCallback<AiFavoriteListResponse> callback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/agent/cancel_chat")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void cancelChat(CozeCancelChatRequest request, RpcCallback<CozeCancelChatResponse> callback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/agent/get_bot_online_info")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void getBotOnlineInfo(GetBotOnlineInfoRequest request, RpcCallback<GetBotOnlineInfoResponse> callback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/agent/message_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void messageList(CozeMessageListRequest request, RpcCallback<CozeMessageListResponse> callback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/agent/upload_file")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void uploadFile(CozeUploadFileRequest request, RpcCallback<CozeUploadFileResponse> callback);
    }
}

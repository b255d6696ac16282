/*
 * Maps the PAI request models to the request classes AiApiService sends, and maps reply data back
 * to PAI models. The image and chat requests start from the config params parsed as JSON and then
 * overwrite chosen fields (reqKey, messages, stream, unlock data). The style, voice and face-swap
 * requests are built field by field. Every reply goes through convert, which sends the data
 * through JSON so that fields carry over by matching JSON name, and a null reply part yields a
 * model with default field values rather than null.
 */
package com.bytedance.sdk.pai.proguard.converter;

import android.text.TextUtils;

import com.bytedance.sdk.pai.idl.model.AiChatCompletionsRequest;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsResponse;
import com.bytedance.sdk.pai.idl.model.AiFaceSwapData;
import com.bytedance.sdk.pai.idl.model.AiFaceSwapRequest;
import com.bytedance.sdk.pai.idl.model.Message;
import com.bytedance.sdk.pai.idl.model.Style;
import com.bytedance.sdk.pai.idl.model.StyleDetailRequest;
import com.bytedance.sdk.pai.idl.model.StyleListData;
import com.bytedance.sdk.pai.idl.model.StyleListRequest;
import com.bytedance.sdk.pai.idl.model.Text2ImageRequest;
import com.bytedance.sdk.pai.idl.model.Text2ImageResponse;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListData;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListRequest;
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel;
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq;
import com.bytedance.sdk.pai.model.PAIFaceSwapImageModel;
import com.bytedance.sdk.pai.model.PAIFaceSwapRequest;
import com.bytedance.sdk.pai.model.PAIMessage;
import com.bytedance.sdk.pai.model.PAIStyle;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsModel;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListModel;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListReq;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListModel;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListReq;
import com.bytedance.sdk.pai.utils.GsonUtils;

import java.util.ArrayList;

/**
 * PAI models to the RPC requests of AiApiService and its replies back to PAI models. The config
 * params of a request already carry the server's field names, and the PAI result models the
 * server's names of the reply data, so both ways go through Gson; a missing reply part gives an
 * empty model.
 */
public final class ModelConverter {
    private ModelConverter() {
    }

    public static Text2ImageRequest toImageRequest(PAIUnlockModel unlockModel, PAIText2ImageCompletionsReq req) {
        // getParams().toString() must be JSON object text; its fields fill the request, and any
        // field it doesn't name keeps the class default.
        Text2ImageRequest request = GsonUtils.fromJson(req.getConfig().getParams().toString(), Text2ImageRequest.class);
        // Only a non-empty reqKey overrides the one from params; null or "" keeps it.
        if (!TextUtils.isEmpty(req.getConfig().getReqKey())) {
            request.reqKey = req.getConfig().getReqKey();
        }
        // Without an unlock model, unlockType and orderId keep whatever the params set; orderId
        // takes the media consume id.
        if (unlockModel != null) {
            request.unlockType = unlockModel.getUnlockType();
            request.orderId = unlockModel.getMediaConsumeId();
        }
        return request;
    }

    public static PAIText2ImageCompletionsModel toImageModel(Text2ImageResponse response) {
        return convert(response.data, PAIText2ImageCompletionsModel.class);
    }

    public static AiChatCompletionsRequest toChatRequest(PAIUnlockModel unlockModel, PAIChatCompletionsReq req) {
        AiChatCompletionsRequest request = GsonUtils.fromJson(req.getConfig().getParams().toString(), AiChatCompletionsRequest.class);
        // Always replaced, so any messages inside params are dropped; null messages in req give an
        // empty list, not null, and only role and content are copied.
        request.messages = new ArrayList<>();
        if (req.getMessages() != null) {
            for (PAIMessage m : req.getMessages()) {
                Message message = new Message();
                message.role = m.getRole();
                message.content = m.getContent();
                request.messages.add(message);
            }
        }
        // The stream flag from the config wins over any stream value in params.
        request.stream = req.getConfig().getStream();
        if (unlockModel != null) {
            request.unlockType = unlockModel.getUnlockType();
            request.orderId = unlockModel.getMediaConsumeId();
        }
        return request;
    }

    public static PAIChatCompletionsModel toChatModel(AiChatCompletionsResponse response, boolean hasMore) {
        PAIChatCompletionsModel model = convert(response.data, PAIChatCompletionsModel.class);
        // hasMore comes from the caller, not from the reply data, and is passed through
        // getHasMore.
        model.getHasMore(hasMore);
        return model;
    }

    public static StyleListRequest toStyleListRequest(PAIText2ImageStyleListReq req) {
        StyleListRequest request = new StyleListRequest();
        request.page = req.getPage();
        request.pageSize = req.getPageSize();
        return request;
    }

    public static PAIText2ImageStyleListModel toStyleListModel(StyleListData data) {
        return convert(data, PAIText2ImageStyleListModel.class);
    }

    public static StyleDetailRequest toStyleDetailRequest(PAIText2ImageStyleDetailReq req) {
        StyleDetailRequest request = new StyleDetailRequest();
        request.style = req.getStyle();
        return request;
    }

    public static PAIStyle toStyleDetailModel(Style data) {
        return convert(data, PAIStyle.class);
    }

    public static VoiceStyleListRequest toVoiceTypeListRequest(PAIVoiceTypeListReq req) {
        VoiceStyleListRequest request = new VoiceStyleListRequest();
        request.page = req.getPage();
        request.pageSize = req.getPageSize();
        request.age = req.getAge();
        request.gender = req.getGender();
        return request;
    }

    public static PAIVoiceTypeListModel toVoiceTypeListModel(VoiceStyleListData data) {
        return convert(data, PAIVoiceTypeListModel.class);
    }

    /**
     * reqKey comes from the caller, not from req; imageUrls is the same object as req's, not a
     * copy.
     */
    public static AiFaceSwapRequest toFaceSwapRequest(PAIFaceSwapRequest req, String reqKey) {
        AiFaceSwapRequest request = new AiFaceSwapRequest();
        request.reqKey = reqKey;
        request.binaryDataBase64 = req.getBinaryDataBase64();
        request.imageUrls = req.getImageUrls();
        request.returnUrl = req.getReturnUrl();
        return request;
    }

    public static PAIFaceSwapImageModel toFaceSwapModel(AiFaceSwapData data) {
        return convert(data, PAIFaceSwapImageModel.class);
    }

    private static <T> T convert(Object data, Class<T> cls) {
        // Example: data with a url field of "u" becomes a cls instance whose field of the same
        // JSON name holds "u"; fields with no counterpart of that name in cls are not carried
        // over, and null data parses "{}".
        return GsonUtils.fromJson(data == null ? "{}" : GsonUtils.toJson(data), cls);
    }
}

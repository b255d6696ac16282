/*
 * Connects the SDK's AI features to the backend. Each public method converts the caller's request
 * model and sends it asynchronously. The reply reaches the caller's callback either as a converted
 * model or as a PAIError that carries the server's ret, subRet, message and request id. Image
 * generation and non-streamed chat go through RpcRetryHandler with the request's own retry config,
 * while style, voice and face-swap calls go straight to AiApiService. Streamed chat instead posts
 * a form over server-sent events and can decrypt each event with a salt read from the response
 * headers. Image generation, chat and face swap first log an invoke event through EventReporter.
 */
package com.bytedance.sdk.pai.proguard.aigcapi;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.internal.sse.RealEventSource;
import com.bytedance.sdk.pai.IPAIService;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsRequest;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsResponse;
import com.bytedance.sdk.pai.idl.model.AiFaceSwapRequest;
import com.bytedance.sdk.pai.idl.model.AiFaceSwapResponse;
import com.bytedance.sdk.pai.idl.model.StyleDetailResponse;
import com.bytedance.sdk.pai.idl.model.StyleListResponse;
import com.bytedance.sdk.pai.idl.model.Text2ImageRequest;
import com.bytedance.sdk.pai.idl.model.Text2ImageResponse;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListResponse;
import com.bytedance.sdk.pai.idl.net.RpcRetryHandler;
import com.bytedance.sdk.pai.idl.rpc.AiApiService;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel;
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIFaceSwapImageModel;
import com.bytedance.sdk.pai.model.PAIFaceSwapRequest;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsModel;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq;
import com.bytedance.sdk.pai.model.PAIStyle;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListModel;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListReq;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.tts.DirectIOTTSConfig;
import com.bytedance.sdk.pai.model.tts.DirectIOTTSConnection;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListModel;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListReq;
import com.bytedance.sdk.pai.model.tts.StreamIOTTSConfig;
import com.bytedance.sdk.pai.model.tts.StreamIOTTSConnection;
import com.bytedance.sdk.pai.model.tts.StreamOutputTTSConfig;
import com.bytedance.sdk.pai.model.tts.StreamOutputTTSConnection;
import com.bytedance.sdk.pai.proguard.api.EndpointUrls;
import com.bytedance.sdk.pai.proguard.converter.ModelConverter;
import com.bytedance.sdk.pai.proguard.net.NetClient;
import com.bytedance.sdk.pai.proguard.response.CommResponse;
import com.bytedance.sdk.pai.utils.CipherUtils;
import com.bytedance.sdk.pai.utils.DebugLogger;
import com.bytedance.sdk.pai.utils.GsonUtils;
import com.bytedance.sdk.commonsdk.api.utils.JSON;
import com.bytedance.sdk.pai.utils.KeyUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AigcApi {
    /**
     * Parses one streamed chat event into a model with Gson. A null object or malformed JSON gives
     * an empty model instead of an exception, so a bad event still yields an object on which the
     * has-more flag can be set.
     */
    private static PAIChatCompletionsModel toChatModel(JSONObject data) {
        PAIChatCompletionsModel pModel = new PAIChatCompletionsModel();
        if (data == null) return pModel;
        try {
            pModel = GsonUtils.fromJson(data.toString(), PAIChatCompletionsModel.class);
        } catch (JsonSyntaxException ignore) {
        }
        return pModel;
    }

    /**
     * Validates the config, reports the invoke, converts the request and sends it with retries. On
     * reply, a non-zero ret becomes an error; otherwise the converted image model is delivered
     * with the response's request id.
     */
    public static void generateImage(PAIUnlockModel paiUnlockModel, PAIText2ImageCompletionsReq paiText2ImageCompletionsReq, IPAIService.IPAICallback<PAIText2ImageCompletionsModel> callback) {
        // An illegal config fails at once with code -7 and the message PAIError.msg gives for it,
        // before any event is reported or any network call is made.
        if (paiText2ImageCompletionsReq.getConfig().isParamIllegal()) {
            if (null != callback) {
                callback.onError(PAIError.build(-7, PAIError.msg(-7)));
            }
            return;
        }

        String url = EndpointUrls.textToImageUrl();
        // When the config carries a req key, the invoke report gets an extra JSON string of the
        // form {req_key: value}; otherwise the report is sent with no extra.
        String ecReqKey = paiText2ImageCompletionsReq.getConfig().getReqKey();
        if (!TextUtils.isEmpty(ecReqKey)) {
            JSONObject extra = new JSONObject();
            try {
                extra.put("req_key", ecReqKey);
            } catch (JSONException ignore) {
            }

            EventReporter.reportAigcInvoke(url, extra.toString());
        } else {
            EventReporter.reportAigcInvoke(url, null);
        }

        Text2ImageRequest request = ModelConverter.toImageRequest(paiUnlockModel, paiText2ImageCompletionsReq);

        RpcCallback<Text2ImageResponse> rpcCallback = new RpcCallback<Text2ImageResponse>() {
            @Override
            public void onSuccess(Text2ImageResponse response) {
                Text2ImageResponse textToImageResponse = (Text2ImageResponse) response;
                if (null != callback) {
                    // A successful transport can still carry a server error. Any non-zero ret is
                    // turned into a PAIError with the server message, request id and sub code, and
                    // the success path is skipped.
                    if (textToImageResponse.ret != 0) {
                        PAIError error = PAIError.build((int) textToImageResponse.ret, textToImageResponse.msg);
                        error.requestId = textToImageResponse.requestId;
                        error.subCode = textToImageResponse.subRet;
                        callback.onError(error);
                        return;
                    }

                    PAIText2ImageCompletionsModel model = ModelConverter.toImageModel(textToImageResponse);
                    callback.onSuccess(model, new PAIOthers().setRequestId(textToImageResponse.requestId));
                    DebugLogger.d("AIGCApi", GsonUtils.toJson(model));
                }
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (null != callback) {
                    // Transport-level RPC failures keep the exception's own code and message.
                    callback.onError(PAIError.build(e.getCode(), e.getMessage()));
                }
            }
        };

        // The code callback gives the retry handler each response's ret and subRet as a pair. The
        // request's retry config is passed along, and the rpc callback above receives the outcome.
        new RpcRetryHandler.Build<Text2ImageRequest, Text2ImageResponse>(AiApiService::aiCompletionsAsync)
                .request(request)
                .codeCallback(response -> buildImagePair((Text2ImageResponse) response))
                .url(url)
                .retryConfig(paiText2ImageCompletionsReq.getRetryConfig())
                .rpcCallback(rpcCallback)
                .build()
                .go();
    }

    /**
     * Pairs ret with subRet so the retry handler can inspect an image response's codes.
     */
    private static Pair buildImagePair(com.bytedance.sdk.pai.idl.model.Text2ImageResponse response) {
        return new Pair(response.ret, response.subRet);
    }

    /**
     * Streams only when the config's stream flag is exactly Boolean.TRUE, so a null flag takes the
     * single-response path. On both paths, results reach the callback through onEvent and errors
     * through onFailure.
     */
    public static void chatCompletions(PAIUnlockModel unlockModel, PAIChatCompletionsReq pChatCompletionsReq, IPAIService.IPAIChatCompletionsCallback callback) {
        String url = EndpointUrls.chatCompletionsUrl();
        EventReporter.reportAigcInvoke(url, null);

        if (Boolean.TRUE.equals(pChatCompletionsReq.getConfig().getStream())) {
            MediaType.parse("application/json;charset=utf-8");
            // Form fields start from the common params. Then come the messages as JSON and every
            // config param as a string. Because each of these is a map put, a config key with the
            // same name as a common param replaces it, and the unlock fields are written last.
            Map<String, String> params = commonParams();
            params.put("messages", new GsonBuilder().create().toJson(pChatCompletionsReq.getMessages()));
            Iterator<String> iterator = pChatCompletionsReq.getConfig().getParams().keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A config param whose value cannot be read is skipped, and the remaining keys are
                // still added.
                try {
                    params.put(key, pChatCompletionsReq.getConfig().getParams().get(key).toString());
                } catch (JSONException ignore) {
                }
            }

            // Unlock fields are added only when the unlock model exists, and each one only when
            // its value is non-empty.
            if (unlockModel != null) {
                if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                    params.put("unlock_type", unlockModel.getUnlockType());
                }

                if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                    params.put("order_id", unlockModel.getMediaConsumeId());
                }
            }

            FormBody.Builder builder = new FormBody.Builder();
            for (String key : params.keySet()) {
                // Empty keys are dropped and null values are sent as empty strings, because the
                // OkHttp form builder rejects null names and values.
                if (TextUtils.isEmpty(key)) continue;
                String value = params.get(key);
                if (value == null) value = "";
                builder.add(key, value);
            }

            FormBody formBody = builder.build();
            // Asks for an event stream without caching. The explicit empty Accept-Encoding stops
            // OkHttp from adding its own gzip header, so events arrive uncompressed.
            Request request = new Request.Builder()
                    .post(formBody)
                    .addHeader("Content-Type", "text/event-stream")
                    .addHeader("Accept-Encoding", "")
                    .addHeader("Accept", "text/event-stream")
                    .addHeader("Cache-Control", "no-cache")
                    .url(url)
                    .build();

            // The log id and salt are read once when the stream opens, and then apply to every
            // event of this stream.
            EventSourceListener eventSourceListener = new EventSourceListener() {
                String logId = "";
                String salt = "";

                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    super.onOpen(eventSource, response);
                    // Missing headers default to empty strings. An empty salt means events are
                    // treated as plain text, and an empty log id means the end event carries an
                    // empty request id.
                    logId = response.header("X-Tt-Logid", "");
                    salt = response.header("X-Salt", "");
                }

                @Override
                public void onEvent(EventSource eventSource, String id, String type, String data) {
                    super.onEvent(eventSource, id, type, data);

                    // A non-empty salt means the event payload is encrypted
                    if (salt != null && !salt.isEmpty()) {
                        data = decryptData(data, salt);
                    }

                    // A failed decryption or an empty event reports code -2 to the callback. The
                    // listener does not close the stream here, so later events still arrive and
                    // are handled.
                    if (data == null || data.isEmpty()) {
                        callback.onFailure(PAIError.build(-2, "流式数据解密失败"));
                    } else if (data.equals("done")) {
                        PAIChatCompletionsModel pModel = new PAIChatCompletionsModel();
                        pModel.getHasMore(false);
                        callback.onEvent(pModel, new PAIOthers().setRequestId(logId));
                        DebugLogger.i("AIGCApi", GsonUtils.toJson(pModel));
                        DebugLogger.d("AIGCApi", "url: " + url + " request_id:" + logId);
                    } else {
                        // Any other event is parsed as JSON. The common envelope is checked first:
                        // a non-OK envelope becomes its own error. Only an OK envelope is parsed
                        // into a chat model, with true passed to getHasMore and the envelope's
                        // request id attached.
                        JSONObject jo = JSON.build(data);

                        CommResponse commResponse = new CommResponse();
                        commResponse.parseComm(jo);

                        if (!commResponse.isOk()) {
                            callback.onFailure(commResponse.toError());
                        } else {
                            PAIChatCompletionsModel pModel = toChatModel(jo);
                            pModel.getHasMore(true);
                            callback.onEvent(pModel, new PAIOthers().setRequestId(commResponse.getRequestId()));
                            DebugLogger.d("AIGCApi", GsonUtils.toJson(pModel));
                        }
                    }
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, Response response) {
                    super.onFailure(eventSource, t, response);

                    // Stream failures are posted to the main handler and reported as code -4. The
                    // error carries the log id from the failing response when there is one, and
                    // the throwable itself is not passed on.
                    NetClient.getInstance().mainHandler().post(() -> {
                        PAIError error = PAIError.build(-4, PAIError.msg(-4));
                        if (response != null) {
                            error.requestId = response.header("X-Tt-Logid", "");
                        }
                        callback.onFailure(error);
                    });
                }
            };

            // Connecting starts the stream on the shared OkHttp client and returns at once; every
            // later result goes through the listener.
            RealEventSource eventSource = new RealEventSource(request, eventSourceListener);
            eventSource.connect(NetClient.getInstance().getOkHttpClient());
        } else {
            // Without streaming, the converted request goes through the retry handler, and a
            // single model is delivered through onEvent.
            AiChatCompletionsRequest needle = ModelConverter.toChatRequest(unlockModel, pChatCompletionsReq);
            RpcCallback<AiChatCompletionsResponse> rpcCallback = new RpcCallback<AiChatCompletionsResponse>() {
                @Override
                public void onSuccess(AiChatCompletionsResponse chatCompletionsResponse) {
                    if (null != callback) {
                        // Error mapping here matches image generation, but it is reported through
                        // onFailure, the chat callback's error method.
                        if (chatCompletionsResponse.ret != 0) {
                            PAIError error = PAIError.build((int) chatCompletionsResponse.ret, chatCompletionsResponse.msg);
                            error.requestId = chatCompletionsResponse.requestId;
                            error.subCode = chatCompletionsResponse.subRet;
                            callback.onFailure(error);
                            return;
                        }

                        PAIChatCompletionsModel model = ModelConverter.toChatModel(chatCompletionsResponse, false);
                        callback.onEvent(model, new PAIOthers().setRequestId(chatCompletionsResponse.requestId));
                        DebugLogger.d("AIGCApi", GsonUtils.toJson(model));
                    }
                }

                @Override
                public void onFailure(@NonNull RpcException e) {
                    if (null != callback) {
                        callback.onFailure(PAIError.build(e.getCode(), e.getMessage()));
                    }
                }
            };

            new RpcRetryHandler.Build<AiChatCompletionsRequest, AiChatCompletionsResponse>(AiApiService::aiChatCompletionsAsync)
                    .request(needle)
                    .codeCallback(AigcApi::buildChatPair)
                    .url(url)
                    .retryConfig(pChatCompletionsReq.getRetryConfig())
                    .rpcCallback(rpcCallback)
                    .build()
                    .go();
        }
    }

    /**
     * Gives the retry handler the ret and subRet of a chat response, used by reference in the
     * builder.
     */
    private static Pair buildChatPair(AiChatCompletionsResponse response) {
        return new Pair(response.ret, response.subRet);
    }

    /**
     * Base64-decodes the event, decrypts it with key bytes derived from the salt, and returns the
     * result as a string in the default charset. It returns null when the salt is empty or
     * decryption yields null, and the stream listener reports that as code -2.
     */
    private static String decryptData(String data, String salt) {
        if (!TextUtils.isEmpty(salt)) {
            byte[] decodeData = CipherUtils.decrypt(Base64.decode(data, Base64.DEFAULT), KeyUtils.toKeyBytes(salt));
            return decodeData == null ? null : new String(decodeData);
        }
        return null;
    }

    /**
     * Calls the service directly, with no retries and no invoke report. A non-zero ret becomes an
     * error; otherwise the response data is converted into the style list model.
     */
    public static void fetchStyleList(PAIText2ImageStyleListReq paiText2ImageStyleListReq, IPAIService.IPAICallback<PAIText2ImageStyleListModel> paiCallback) {
        RpcCallback<StyleListResponse> callback = new RpcCallback<StyleListResponse>() {
            @Override
            public void onSuccess(StyleListResponse response) {
                if (null != paiCallback) {
                    if (response.ret != 0) {
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        paiCallback.onError(error);
                        return;
                    }
                    PAIText2ImageStyleListModel model = ModelConverter.toStyleListModel(response.data);
                    paiCallback.onSuccess(model, new PAIOthers().setRequestId(response.requestId));
                    DebugLogger.d("AIGCApi", GsonUtils.toJson(model));
                }
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (null != paiCallback) {
                    paiCallback.onError(PAIError.build(e.getCode(), e.getMessage()));
                }
            }
        };

        AiApiService.aiStyleListAsync(ModelConverter.toStyleListRequest(paiText2ImageStyleListReq), callback);
    }

    /**
     * Follows the same direct flow as the style list, but converts the response data into a single
     * style.
     */
    public static void fetchStyleDetail(PAIText2ImageStyleDetailReq paiText2ImageStyleDetailReq, IPAIService.IPAICallback<PAIStyle> paiCallback) {
        RpcCallback<StyleDetailResponse> callback = new RpcCallback<StyleDetailResponse>() {
            @Override
            public void onSuccess(StyleDetailResponse response) {
                if (null != paiCallback) {
                    if (response.ret != 0) {
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        paiCallback.onError(error);
                        return;
                    }
                    PAIStyle model = ModelConverter.toStyleDetailModel(response.data);
                    paiCallback.onSuccess(model, new PAIOthers().setRequestId(response.requestId));
                    DebugLogger.d("AIGCApi", GsonUtils.toJson(model));
                }
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (null != paiCallback) {
                    paiCallback.onError(PAIError.build(e.getCode(), e.getMessage()));
                }
            }
        };
        AiApiService.aiStyleDetailAsync(ModelConverter.toStyleDetailRequest(paiText2ImageStyleDetailReq), callback);
    }

    /**
     * Delegates to NetClient for the base form fields that streamed chat builds on.
     */
    private static Map<String, String> commonParams() {
        return NetClient.commonParams();
    }

    /**
     * Picks the connection class from the config's runtime type, checking the three config types
     * in order so the first match wins. It returns null when any argument is null or the config is
     * none of the three types.
     */
    public static IPAITTSConnection createTtsConnection(PAIUnlockModel unlockModel,
                                                        IPAITTSConfig config, IPAITTSCompletionsListener listener) {
        if (config == null || listener == null || unlockModel == null) {
            return null;
        }
        if (config instanceof DirectIOTTSConfig) {
            return new DirectIOTTSConnection(unlockModel, (DirectIOTTSConfig) config, listener);
        } else if (config instanceof StreamOutputTTSConfig) {
            return new StreamOutputTTSConnection(unlockModel, (StreamOutputTTSConfig) config, listener);
        } else if (config instanceof StreamIOTTSConfig) {
            return new StreamIOTTSConnection(unlockModel, (StreamIOTTSConfig) config, listener);
        }
        return null;
    }

    /**
     * Calls the service directly, with no retries and no invoke report; the error mapping is the
     * same as for the style calls.
     */
    public static void fetchVoiceTypeList(PAIVoiceTypeListReq voiceTypeListReq, IPAIService.IPAICallback<PAIVoiceTypeListModel> callback) {
        AiApiService.aiVoiceStyleListAsync(ModelConverter.toVoiceTypeListRequest(voiceTypeListReq), new RpcCallback<VoiceStyleListResponse>() {
            @Override
            public void onSuccess(VoiceStyleListResponse response) {
                if (null != callback) {
                    if (response.ret != 0) {
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        callback.onError(error);
                        return;
                    }
                    PAIVoiceTypeListModel model = ModelConverter.toVoiceTypeListModel(response.data);
                    callback.onSuccess(model, new PAIOthers().setRequestId(response.requestId));
                    DebugLogger.d("AIGCApi", GsonUtils.toJson(model));
                }
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (null != callback) {
                    callback.onError(PAIError.build(e.getCode(), e.getMessage()));
                }
            }
        });
    }

    /**
     * Converts the request first, then rejects oversized images with code -6 before the invoke is
     * reported or anything is sent. The face swap itself is sent without retries.
     */
    public static void faceSwap(PAIFaceSwapRequest faceSwapReq, IPAIService.IPAICallback<PAIFaceSwapImageModel> callback) {
        AiFaceSwapRequest request = ModelConverter.toFaceSwapRequest(faceSwapReq, "aigc_face_swap_v1");

        if (!checkImageSize(faceSwapReq.getBinaryDataBase64())) {
            callback.onError(PAIError.build(-6, "文件过大"));
            return;
        }

        EventReporter.reportAigcInvoke(EndpointUrls.faceSwapUrl(), null);

        RpcCallback<AiFaceSwapResponse> rpcCallback = new RpcCallback<AiFaceSwapResponse>() {
            @Override
            public void onSuccess(AiFaceSwapResponse response) {
                if (null != callback) {
                    if (response.ret != 0) {
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        callback.onError(error);
                        return;
                    }
                    PAIFaceSwapImageModel model = ModelConverter.toFaceSwapModel(response.data);
                    callback.onSuccess(model, new PAIOthers().setRequestId(response.requestId));
                    DebugLogger.d("AIGCApi", GsonUtils.toJson(model));
                }
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (null != callback) {
                    callback.onError(PAIError.build(e.getCode(), e.getMessage()));
                }
            }
        };

        AiApiService.aiFaceSwapAsync(request, rpcCallback);
    }

    /**
     * Sums decoded image sizes, and a null list passes. Each image may be at most 5 MB and the
     * total at most 8 MB, both in decoded bytes. For example, two 4 MB images total 8,388,608
     * bytes and pass because the limit is inclusive, while three 3 MB images total 9 MB and fail.
     */
    private static boolean checkImageSize(List<String> base64List) {
        if (base64List == null) return true;
        long totalSize = 0;
        // Strips a leading data URI header such as data:image/png;base64, so that only the payload
        // is decoded; a string without the header is decoded unchanged.
        String base64Prefix = "^data:image/[^;]+;base64,";
        for (String base64 : base64List) {
            // 从Base64字符串中提取数据部分
            String pureBase64 = base64.replaceFirst(base64Prefix, "");
            // 解码Base64字符串为字节数组
            byte[] data = Base64.decode(pureBase64, Base64.DEFAULT);
            // 检查单个文件大小是否超过5MB
            long fileSize = data.length;
            // 5 * 1024 * 1024 is 5,242,880 bytes. One image over this limit fails the whole list
            // at once, before the total is checked.
            if (fileSize > 5 * 1024 * 1024) {
                return false;
            }
            // 累加总大小
            totalSize += fileSize;
        }
        // 检查总大小是否超过8MB
        return totalSize <= 8 * 1024 * 1024; // 8MB
    }
}

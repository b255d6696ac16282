/*
 * Exposes each remote endpoint as a pair of static methods, one that hands an RpcCallback to the
 * RPC layer and returns nothing, and one that returns the response object directly. Apart from
 * getApi and getApiClass, every static method passes its arguments unchanged to the interface
 * method of the same name. That interface object is fetched from RpcServiceFactory on every call,
 * so the outer class holds no state. The annotations on the nested interface give each endpoint an
 * HTTP verb and path, an enabled flag and a FORM or JSON serialization. Both methods of a pair
 * carry identical annotations, so choosing one only changes how the caller receives the result.
 */
package com.bytedance.sdk.pai.idl.rpc;

import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.serialize.SerializeType;
import com.bytedance.sdk.pai.idl.model.ActionReportRequest;
import com.bytedance.sdk.pai.idl.model.ActionReportResponse;
import com.bytedance.sdk.pai.idl.model.AiApiGenLyricsRequest;
import com.bytedance.sdk.pai.idl.model.AiApiGenLyricsResponse;
import com.bytedance.sdk.pai.idl.model.AiApiGenSongRequest;
import com.bytedance.sdk.pai.idl.model.AiApiGenSongResponse;
import com.bytedance.sdk.pai.idl.model.AiApiQuerySongRequest;
import com.bytedance.sdk.pai.idl.model.AiApiQuerySongResponse;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsRequest;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsResponse;
import com.bytedance.sdk.pai.idl.model.AiConfigRequest;
import com.bytedance.sdk.pai.idl.model.AiConfigResponse;
import com.bytedance.sdk.pai.idl.model.AiFaceSwapRequest;
import com.bytedance.sdk.pai.idl.model.AiFaceSwapResponse;
import com.bytedance.sdk.pai.idl.model.AiGenLyricsRequest;
import com.bytedance.sdk.pai.idl.model.AiGenLyricsResponse;
import com.bytedance.sdk.pai.idl.model.AiGenSongRequest;
import com.bytedance.sdk.pai.idl.model.AiGenSongResponse;
import com.bytedance.sdk.pai.idl.model.AiMockRequest;
import com.bytedance.sdk.pai.idl.model.AiQuerySongRequest;
import com.bytedance.sdk.pai.idl.model.AiQuerySongResponse;
import com.bytedance.sdk.pai.idl.model.AiSettingsRequest;
import com.bytedance.sdk.pai.idl.model.AiSettingsResponse;
import com.bytedance.sdk.pai.idl.model.ApiAdQueryWordsRequest;
import com.bytedance.sdk.pai.idl.model.ApiAdQueryWordsResponse;
import com.bytedance.sdk.pai.idl.model.ApiChatCompletionsRequest;
import com.bytedance.sdk.pai.idl.model.ApiChatCompletionsResponse;
import com.bytedance.sdk.pai.idl.model.ApiCozeChatRequest;
import com.bytedance.sdk.pai.idl.model.ApiGetBotOnlineInfoRequest;
import com.bytedance.sdk.pai.idl.model.ApiQueryOrderRequest;
import com.bytedance.sdk.pai.idl.model.ApiQueryOrderResponse;
import com.bytedance.sdk.pai.idl.model.ApiQueryVoiceListRequest;
import com.bytedance.sdk.pai.idl.model.ApiQueryVoiceListResponse;
import com.bytedance.sdk.pai.idl.model.ApiText2ImageRequest;
import com.bytedance.sdk.pai.idl.model.ApiText2ImageResponse;
import com.bytedance.sdk.pai.idl.model.ApiVoiceStatusRequest;
import com.bytedance.sdk.pai.idl.model.ApiVoiceStatusResponse;
import com.bytedance.sdk.pai.idl.model.ApiVoiceSynthesisRequest;
import com.bytedance.sdk.pai.idl.model.ApiVoiceSynthesisResponse;
import com.bytedance.sdk.pai.idl.model.ApiVoiceUploadRequest;
import com.bytedance.sdk.pai.idl.model.ApiVoiceUploadResponse;
import com.bytedance.sdk.pai.idl.model.BindDidRequest;
import com.bytedance.sdk.pai.idl.model.BindDidResponse;
import com.bytedance.sdk.pai.idl.model.CancelAgreementRequest;
import com.bytedance.sdk.pai.idl.model.CancelAgreementResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeChatResponse;
import com.bytedance.sdk.pai.idl.model.CreateOrderRequest;
import com.bytedance.sdk.pai.idl.model.CreateOrderResponse;
import com.bytedance.sdk.pai.idl.model.FetchAdRequest;
import com.bytedance.sdk.pai.idl.model.FetchAdResponse;
import com.bytedance.sdk.ai_common.idl.model.GetBotOnlineInfoResponse;
import com.bytedance.sdk.pai.idl.model.LoginRequest;
import com.bytedance.sdk.pai.idl.model.LoginResponse;
import com.bytedance.sdk.pai.idl.model.MemberRightRequest;
import com.bytedance.sdk.pai.idl.model.MemberRightResponse;
import com.bytedance.sdk.pai.idl.model.OrderListRequest;
import com.bytedance.sdk.pai.idl.model.OrderListResponse;
import com.bytedance.sdk.pai.idl.model.QueryComboRequest;
import com.bytedance.sdk.pai.idl.model.QueryComboResponse;
import com.bytedance.sdk.pai.idl.model.QueryOrderRequest;
import com.bytedance.sdk.pai.idl.model.QueryOrderResponse;
import com.bytedance.sdk.pai.idl.model.QueryProtocolRequest;
import com.bytedance.sdk.pai.idl.model.QueryProtocolResponse;
import com.bytedance.sdk.pai.idl.model.QueryVoiceListRequest;
import com.bytedance.sdk.pai.idl.model.QueryVoiceListResponse;
import com.bytedance.sdk.pai.idl.model.SignProtocolRequest;
import com.bytedance.sdk.pai.idl.model.SignProtocolResponse;
import com.bytedance.sdk.pai.idl.model.SpApiDocTemplateReq;
import com.bytedance.sdk.pai.idl.model.SpApiDocTemplateResp;
import com.bytedance.sdk.pai.idl.model.StyleDetailRequest;
import com.bytedance.sdk.pai.idl.model.StyleDetailResponse;
import com.bytedance.sdk.pai.idl.model.StyleListRequest;
import com.bytedance.sdk.pai.idl.model.StyleListResponse;
import com.bytedance.sdk.pai.idl.model.Text2ImageRequest;
import com.bytedance.sdk.pai.idl.model.Text2ImageResponse;
import com.bytedance.sdk.pai.idl.model.VoiceStatusRequest;
import com.bytedance.sdk.pai.idl.model.VoiceStatusResponse;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListRequest;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListResponse;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisRequest;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisResponse;
import com.bytedance.sdk.pai.idl.model.VoiceUploadRequest;
import com.bytedance.sdk.pai.idl.model.VoiceUploadResponse;

import app.rpc.annotation.RpcEnabled;
import app.rpc.annotation.RpcMethodName;
import app.rpc.annotation.RpcSerializeType;

/**
 * Static facade with no fields, so calls from any thread share nothing stored here. Adding an
 * endpoint takes two edits that must agree on name and signature: an annotated Async/Sync pair in
 * AiApiServiceApi, and a forwarding pair in this class. Forwarders are ordered by name except for
 * getApi and getApiClass, which sit among them alphabetically.
 */
public class AiApiService {

    /**
     * Reaches the POST openapi agent stream_chat path with FORM serialization. The callback is
     * handed over as is; this method neither checks nor wraps it, so a null callback or request
     * goes straight to the interface. The response type comes from the ai_common model package
     * rather than the pai one.
     */
    public static void agentStreamChatAsync(ApiCozeChatRequest request, RpcCallback<CozeChatResponse> rpcCallback) {
        getApi().agentStreamChatAsync(request, rpcCallback);
    }

    /**
     * Returns a single CozeChatResponse object from the interface call unchanged; nothing here
     * checks it for null or converts it.
     */
    public static CozeChatResponse agentStreamChatSync(ApiCozeChatRequest request) {
        return getApi().agentStreamChatSync(request);
    }

    /**
     * Sends the action report to the api user action_report path with FORM serialization; the
     * request object passes through untouched, null included.
     */
    public static void aiActionReportAsync(ActionReportRequest actionReportRequest, RpcCallback<ActionReportResponse> rpcCallback) {
        getApi().aiActionReportAsync(actionReportRequest, rpcCallback);
    }

    /**
     * The return value is exactly what the proxied interface method yields; any exception it
     * raises propagates, because nothing here catches.
     */
    public static ActionReportResponse aiActionReportSync(ActionReportRequest actionReportRequest) {
        return getApi().aiActionReportSync(actionReportRequest);
    }

    /**
     * Targets the openapi ad query_words path, declared with JSON serialization, while the api ad
     * fetch and ad mock endpoints use FORM.
     */
    public static void aiApiAdQueryWordsAsync(ApiAdQueryWordsRequest apiAdQueryWordsRequest, RpcCallback<ApiAdQueryWordsResponse> rpcCallback) {
        getApi().aiApiAdQueryWordsAsync(apiAdQueryWordsRequest, rpcCallback);
    }

    /**
     * Synchronous twin of aiApiAdQueryWordsAsync with the same path and JSON serialization,
     * returning ApiAdQueryWordsResponse directly.
     */
    public static ApiAdQueryWordsResponse aiApiAdQueryWordsSync(ApiAdQueryWordsRequest apiAdQueryWordsRequest) {
        return getApi().aiApiAdQueryWordsSync(apiAdQueryWordsRequest);
    }

    /**
     * Goes to the openapi music gen_lyrics path. aiGenLyricsAsync goes to the api music gen_lyrics
     * path and takes different request and response types, so the two cannot be swapped even
     * though both are JSON.
     */
    public static void aiApiGenLyricsAsync(AiApiGenLyricsRequest aiApiGenLyricsRequest, RpcCallback<AiApiGenLyricsResponse> rpcCallback) {
        getApi().aiApiGenLyricsAsync(aiApiGenLyricsRequest, rpcCallback);
    }

    /**
     * Returns AiApiGenLyricsResponse for the openapi path; for the api path use aiGenLyricsSync
     * with AiGenLyricsRequest instead.
     */
    public static AiApiGenLyricsResponse aiApiGenLyricsSync(AiApiGenLyricsRequest aiApiGenLyricsRequest) {
        return getApi().aiApiGenLyricsSync(aiApiGenLyricsRequest);
    }

    /**
     * Openapi music gen_song, JSON; its api counterpart is aiGenSongAsync, which has its own
     * AiGenSongRequest and AiGenSongResponse types.
     */
    public static void aiApiGenSongAsync(AiApiGenSongRequest aiApiGenSongRequest, RpcCallback<AiApiGenSongResponse> rpcCallback) {
        getApi().aiApiGenSongAsync(aiApiGenSongRequest, rpcCallback);
    }

    /**
     * Same endpoint as aiApiGenSongAsync, result returned instead of delivered through a callback.
     */
    public static AiApiGenSongResponse aiApiGenSongSync(AiApiGenSongRequest aiApiGenSongRequest) {
        return getApi().aiApiGenSongSync(aiApiGenSongRequest);
    }

    /**
     * Openapi music query_song, JSON. It is paired by naming with aiApiGenSong, while
     * aiQuerySongAsync covers the api path.
     */
    public static void aiApiQuerySongAsync(AiApiQuerySongRequest aiApiQuerySongRequest, RpcCallback<AiApiQuerySongResponse> rpcCallback) {
        getApi().aiApiQuerySongAsync(aiApiQuerySongRequest, rpcCallback);
    }

    /**
     * Returns AiApiQuerySongResponse straight from the interface.
     */
    public static AiApiQuerySongResponse aiApiQuerySongSync(AiApiQuerySongRequest aiApiQuerySongRequest) {
        return getApi().aiApiQuerySongSync(aiApiQuerySongRequest);
    }

    /**
     * Openapi voice query_voice_list with JSON. It takes ApiQueryVoiceListRequest, whereas
     * aiQueryVoiceListAsync sends QueryVoiceListRequest to the api path.
     */
    public static void aiApiQueryVoiceListAsync(ApiQueryVoiceListRequest apiQueryVoiceListRequest, RpcCallback<ApiQueryVoiceListResponse> rpcCallback) {
        getApi().aiApiQueryVoiceListAsync(apiQueryVoiceListRequest, rpcCallback);
    }

    /**
     * Sync form of the openapi voice list query; the response type is ApiQueryVoiceListResponse,
     * not QueryVoiceListResponse.
     */
    public static ApiQueryVoiceListResponse aiApiQueryVoiceListSync(ApiQueryVoiceListRequest apiQueryVoiceListRequest) {
        return getApi().aiApiQueryVoiceListSync(apiQueryVoiceListRequest);
    }

    /**
     * Openapi voice voice_status, JSON. The api voice_status path is also JSON but goes through
     * aiVoiceStatusAsync with other types.
     */
    public static void aiApiVoiceStatusAsync(ApiVoiceStatusRequest apiVoiceStatusRequest, RpcCallback<ApiVoiceStatusResponse> rpcCallback) {
        getApi().aiApiVoiceStatusAsync(apiVoiceStatusRequest, rpcCallback);
    }

    /**
     * Returns ApiVoiceStatusResponse unchanged.
     */
    public static ApiVoiceStatusResponse aiApiVoiceStatusSync(ApiVoiceStatusRequest apiVoiceStatusRequest) {
        return getApi().aiApiVoiceStatusSync(apiVoiceStatusRequest);
    }

    /**
     * Openapi voice voice_upload with JSON; the api voice_upload endpoint is also JSON, unlike api
     * voice_synthesis, which is FORM.
     */
    public static void aiApiVoiceUploadAsync(ApiVoiceUploadRequest apiVoiceUploadRequest, RpcCallback<ApiVoiceUploadResponse> rpcCallback) {
        getApi().aiApiVoiceUploadAsync(apiVoiceUploadRequest, rpcCallback);
    }

    /**
     * Returns ApiVoiceUploadResponse from the openapi voice_upload call.
     */
    public static ApiVoiceUploadResponse aiApiVoiceUploadSync(ApiVoiceUploadRequest apiVoiceUploadRequest) {
        return getApi().aiApiVoiceUploadSync(apiVoiceUploadRequest);
    }

    /**
     * Api user bind_did with FORM serialization.
     */
    public static void aiBindDidAsync(BindDidRequest bindDidRequest, RpcCallback<BindDidResponse> rpcCallback) {
        getApi().aiBindDidAsync(bindDidRequest, rpcCallback);
    }

    /**
     * Same endpoint as aiBindDidAsync, result returned directly.
     */
    public static BindDidResponse aiBindDidSync(BindDidRequest bindDidRequest) {
        return getApi().aiBindDidSync(bindDidRequest);
    }

    /**
     * Api pay cancel_agreement with FORM; grouped under pay with create_order, query_combo and
     * query_order.
     */
    public static void aiCancelAgreementAsync(CancelAgreementRequest cancelAgreementRequest, RpcCallback<CancelAgreementResponse> rpcCallback) {
        getApi().aiCancelAgreementAsync(cancelAgreementRequest, rpcCallback);
    }

    /**
     * Returns CancelAgreementResponse from the pay cancel_agreement endpoint.
     */
    public static CancelAgreementResponse aiCancelAgreementSync(CancelAgreementRequest cancelAgreementRequest) {
        return getApi().aiCancelAgreementSync(cancelAgreementRequest);
    }

    /**
     * Api chat completions with FORM serialization; the openapi chat completions endpoint, reached
     * by apiChatCompletionsAsync, is FORM as well.
     */
    public static void aiChatCompletionsAsync(AiChatCompletionsRequest aiChatCompletionsRequest, RpcCallback<AiChatCompletionsResponse> rpcCallback) {
        getApi().aiChatCompletionsAsync(aiChatCompletionsRequest, rpcCallback);
    }

    /**
     * Returns AiChatCompletionsResponse; the openapi sibling returns ApiChatCompletionsResponse
     * instead.
     */
    public static AiChatCompletionsResponse aiChatCompletionsSync(AiChatCompletionsRequest aiChatCompletionsRequest) {
        return getApi().aiChatCompletionsSync(aiChatCompletionsRequest);
    }

    /**
     * Despite the short name, this reaches the api text2image completions path and carries
     * Text2ImageRequest. The openapi text2image completions endpoint is
     * text2ImageCompletionsAsync.
     */
    public static void aiCompletionsAsync(Text2ImageRequest text2ImageRequest, RpcCallback<Text2ImageResponse> rpcCallback) {
        getApi().aiCompletionsAsync(text2ImageRequest, rpcCallback);
    }

    /**
     * Returns Text2ImageResponse from the api text2image completions path.
     */
    public static Text2ImageResponse aiCompletionsSync(Text2ImageRequest text2ImageRequest) {
        return getApi().aiCompletionsSync(text2ImageRequest);
    }

    /**
     * Api app config with FORM; app settings and settings_v1 are separate endpoints with their own
     * types.
     */
    public static void aiConfigAsync(AiConfigRequest aiConfigRequest, RpcCallback<AiConfigResponse> rpcCallback) {
        getApi().aiConfigAsync(aiConfigRequest, rpcCallback);
    }

    /**
     * Returns AiConfigResponse.
     */
    public static AiConfigResponse aiConfigSync(AiConfigRequest aiConfigRequest) {
        return getApi().aiConfigSync(aiConfigRequest);
    }

    /**
     * Api pay create_order, FORM.
     */
    public static void aiCreateOrderAsync(CreateOrderRequest createOrderRequest, RpcCallback<CreateOrderResponse> rpcCallback) {
        getApi().aiCreateOrderAsync(createOrderRequest, rpcCallback);
    }

    /**
     * Returns CreateOrderResponse from pay create_order.
     */
    public static CreateOrderResponse aiCreateOrderSync(CreateOrderRequest createOrderRequest) {
        return getApi().aiCreateOrderSync(createOrderRequest);
    }

    /**
     * Api face_swap face_swap path, FORM.
     */
    public static void aiFaceSwapAsync(AiFaceSwapRequest aiFaceSwapRequest, RpcCallback<AiFaceSwapResponse> rpcCallback) {
        getApi().aiFaceSwapAsync(aiFaceSwapRequest, rpcCallback);
    }

    /**
     * Returns AiFaceSwapResponse.
     */
    public static AiFaceSwapResponse aiFaceSwapSync(AiFaceSwapRequest aiFaceSwapRequest) {
        return getApi().aiFaceSwapSync(aiFaceSwapRequest);
    }

    /**
     * Api ad fetch, FORM. Its response type FetchAdResponse is also what aiMockAsync delivers.
     */
    public static void aiFetchAdsAsync(FetchAdRequest fetchAdRequest, RpcCallback<FetchAdResponse> rpcCallback) {
        getApi().aiFetchAdsAsync(fetchAdRequest, rpcCallback);
    }

    /**
     * Returns FetchAdResponse from ad fetch.
     */
    public static FetchAdResponse aiFetchAdsSync(FetchAdRequest fetchAdRequest) {
        return getApi().aiFetchAdsSync(fetchAdRequest);
    }

    /**
     * Api music gen_lyrics, JSON. Music and three voice endpoints are the api-path entries
     * declared with JSON; the rest of the api paths use FORM.
     */
    public static void aiGenLyricsAsync(AiGenLyricsRequest aiGenLyricsRequest, RpcCallback<AiGenLyricsResponse> rpcCallback) {
        getApi().aiGenLyricsAsync(aiGenLyricsRequest, rpcCallback);
    }

    /**
     * Returns AiGenLyricsResponse for the api path.
     */
    public static AiGenLyricsResponse aiGenLyricsSync(AiGenLyricsRequest aiGenLyricsRequest) {
        return getApi().aiGenLyricsSync(aiGenLyricsRequest);
    }

    /**
     * Api music gen_song, JSON.
     */
    public static void aiGenSongAsync(AiGenSongRequest aiGenSongRequest, RpcCallback<AiGenSongResponse> rpcCallback) {
        getApi().aiGenSongAsync(aiGenSongRequest, rpcCallback);
    }

    /**
     * Returns AiGenSongResponse.
     */
    public static AiGenSongResponse aiGenSongSync(AiGenSongRequest aiGenSongRequest) {
        return getApi().aiGenSongSync(aiGenSongRequest);
    }

    /**
     * Api user login with FORM serialization.
     */
    public static void aiLoginAsync(LoginRequest loginRequest, RpcCallback<LoginResponse> rpcCallback) {
        getApi().aiLoginAsync(loginRequest, rpcCallback);
    }

    /**
     * Returns LoginResponse from user login.
     */
    public static LoginResponse aiLoginSync(LoginRequest loginRequest) {
        return getApi().aiLoginSync(loginRequest);
    }

    /**
     * Api user member_right, FORM.
     */
    public static void aiMemberRightAsync(MemberRightRequest memberRightRequest, RpcCallback<MemberRightResponse> rpcCallback) {
        getApi().aiMemberRightAsync(memberRightRequest, rpcCallback);
    }

    /**
     * Returns MemberRightResponse.
     */
    public static MemberRightResponse aiMemberRightSync(MemberRightRequest memberRightRequest) {
        return getApi().aiMemberRightSync(memberRightRequest);
    }

    /**
     * Sends AiMockRequest to the api ad mock path but is typed to deliver FetchAdResponse, the
     * same response type as aiFetchAdsAsync, so code written for ad fetch results can read it.
     */
    public static void aiMockAsync(AiMockRequest aiMockRequest, RpcCallback<FetchAdResponse> rpcCallback) {
        getApi().aiMockAsync(aiMockRequest, rpcCallback);
    }

    /**
     * Returns FetchAdResponse for the ad mock path, not a mock-specific type.
     */
    public static FetchAdResponse aiMockSync(AiMockRequest aiMockRequest) {
        return getApi().aiMockSync(aiMockRequest);
    }

    /**
     * Api user order_list with FORM. This one sits under user, not under pay like query_order.
     */
    public static void aiOrderListAsync(OrderListRequest orderListRequest, RpcCallback<OrderListResponse> rpcCallback) {
        getApi().aiOrderListAsync(orderListRequest, rpcCallback);
    }

    /**
     * Returns OrderListResponse.
     */
    public static OrderListResponse aiOrderListSync(OrderListRequest orderListRequest) {
        return getApi().aiOrderListSync(orderListRequest);
    }

    /**
     * Api pay query_combo, FORM.
     */
    public static void aiQueryComboAsync(QueryComboRequest queryComboRequest, RpcCallback<QueryComboResponse> rpcCallback) {
        getApi().aiQueryComboAsync(queryComboRequest, rpcCallback);
    }

    /**
     * Returns QueryComboResponse.
     */
    public static QueryComboResponse aiQueryComboSync(QueryComboRequest queryComboRequest) {
        return getApi().aiQueryComboSync(queryComboRequest);
    }

    /**
     * Api pay query_order with FORM. The openapi pay query_order endpoint, via apiQueryOrderAsync,
     * is declared JSON, so the two differ in both types and serialization.
     */
    public static void aiQueryOrderAsync(QueryOrderRequest queryOrderRequest, RpcCallback<QueryOrderResponse> rpcCallback) {
        getApi().aiQueryOrderAsync(queryOrderRequest, rpcCallback);
    }

    /**
     * Returns QueryOrderResponse from the api path.
     */
    public static QueryOrderResponse aiQueryOrderSync(QueryOrderRequest queryOrderRequest) {
        return getApi().aiQueryOrderSync(queryOrderRequest);
    }

    /**
     * Api user query_protocol, FORM; sign_protocol under user is the related write endpoint.
     */
    public static void aiQueryProtocolAsync(QueryProtocolRequest queryProtocolRequest, RpcCallback<QueryProtocolResponse> rpcCallback) {
        getApi().aiQueryProtocolAsync(queryProtocolRequest, rpcCallback);
    }

    /**
     * Returns QueryProtocolResponse.
     */
    public static QueryProtocolResponse aiQueryProtocolSync(QueryProtocolRequest queryProtocolRequest) {
        return getApi().aiQueryProtocolSync(queryProtocolRequest);
    }

    /**
     * Api music query_song, JSON.
     */
    public static void aiQuerySongAsync(AiQuerySongRequest aiQuerySongRequest, RpcCallback<AiQuerySongResponse> rpcCallback) {
        getApi().aiQuerySongAsync(aiQuerySongRequest, rpcCallback);
    }

    /**
     * Returns AiQuerySongResponse.
     */
    public static AiQuerySongResponse aiQuerySongSync(AiQuerySongRequest aiQuerySongRequest) {
        return getApi().aiQuerySongSync(aiQuerySongRequest);
    }

    /**
     * Api voice query_voice_list, JSON.
     */
    public static void aiQueryVoiceListAsync(QueryVoiceListRequest queryVoiceListRequest, RpcCallback<QueryVoiceListResponse> rpcCallback) {
        getApi().aiQueryVoiceListAsync(queryVoiceListRequest, rpcCallback);
    }

    /**
     * Returns QueryVoiceListResponse.
     */
    public static QueryVoiceListResponse aiQueryVoiceListSync(QueryVoiceListRequest queryVoiceListRequest) {
        return getApi().aiQueryVoiceListSync(queryVoiceListRequest);
    }

    /**
     * Api app settings with FORM. aiSettingsV1Async takes the same AiSettingsRequest and yields
     * the same AiSettingsResponse but calls the settings_v1 path, so only the method name decides
     * which server path is hit.
     */
    public static void aiSettingsAsync(AiSettingsRequest aiSettingsRequest, RpcCallback<AiSettingsResponse> rpcCallback) {
        getApi().aiSettingsAsync(aiSettingsRequest, rpcCallback);
    }

    /**
     * Returns AiSettingsResponse from the settings path.
     */
    public static AiSettingsResponse aiSettingsSync(AiSettingsRequest aiSettingsRequest) {
        return getApi().aiSettingsSync(aiSettingsRequest);
    }

    /**
     * Api app settings_v1; request and response types match aiSettingsAsync exactly.
     */
    public static void aiSettingsV1Async(AiSettingsRequest aiSettingsRequest, RpcCallback<AiSettingsResponse> rpcCallback) {
        getApi().aiSettingsV1Async(aiSettingsRequest, rpcCallback);
    }

    /**
     * Returns AiSettingsResponse from the settings_v1 path.
     */
    public static AiSettingsResponse aiSettingsV1Sync(AiSettingsRequest aiSettingsRequest) {
        return getApi().aiSettingsV1Sync(aiSettingsRequest);
    }

    /**
     * Api user sign_protocol, FORM.
     */
    public static void aiSignProtocolAsync(SignProtocolRequest signProtocolRequest, RpcCallback<SignProtocolResponse> rpcCallback) {
        getApi().aiSignProtocolAsync(signProtocolRequest, rpcCallback);
    }

    /**
     * Returns SignProtocolResponse.
     */
    public static SignProtocolResponse aiSignProtocolSync(SignProtocolRequest signProtocolRequest) {
        return getApi().aiSignProtocolSync(signProtocolRequest);
    }

    /**
     * Api text2image style_detail, FORM.
     */
    public static void aiStyleDetailAsync(StyleDetailRequest styleDetailRequest, RpcCallback<StyleDetailResponse> rpcCallback) {
        getApi().aiStyleDetailAsync(styleDetailRequest, rpcCallback);
    }

    /**
     * Returns StyleDetailResponse.
     */
    public static StyleDetailResponse aiStyleDetailSync(StyleDetailRequest styleDetailRequest) {
        return getApi().aiStyleDetailSync(styleDetailRequest);
    }

    /**
     * Api text2image style_list, FORM. This is separate from the voice style_list path reached by
     * aiVoiceStyleListAsync.
     */
    public static void aiStyleListAsync(StyleListRequest styleListRequest, RpcCallback<StyleListResponse> rpcCallback) {
        getApi().aiStyleListAsync(styleListRequest, rpcCallback);
    }

    /**
     * Returns StyleListResponse for text2image styles.
     */
    public static StyleListResponse aiStyleListSync(StyleListRequest styleListRequest) {
        return getApi().aiStyleListSync(styleListRequest);
    }

    /**
     * Api voice voice_status, JSON.
     */
    public static void aiVoiceStatusAsync(VoiceStatusRequest voiceStatusRequest, RpcCallback<VoiceStatusResponse> rpcCallback) {
        getApi().aiVoiceStatusAsync(voiceStatusRequest, rpcCallback);
    }

    /**
     * Returns VoiceStatusResponse.
     */
    public static VoiceStatusResponse aiVoiceStatusSync(VoiceStatusRequest voiceStatusRequest) {
        return getApi().aiVoiceStatusSync(voiceStatusRequest);
    }

    /**
     * Api voice style_list, FORM, with VoiceStyleListRequest.
     */
    public static void aiVoiceStyleListAsync(VoiceStyleListRequest voiceStyleListRequest, RpcCallback<VoiceStyleListResponse> rpcCallback) {
        getApi().aiVoiceStyleListAsync(voiceStyleListRequest, rpcCallback);
    }

    /**
     * Returns VoiceStyleListResponse.
     */
    public static VoiceStyleListResponse aiVoiceStyleListSync(VoiceStyleListRequest voiceStyleListRequest) {
        return getApi().aiVoiceStyleListSync(voiceStyleListRequest);
    }

    /**
     * Api voice voice_synthesis with FORM serialization, whereas the openapi voice_synthesis
     * endpoint behind apiAiVoiceSynthesisAsync is JSON.
     */
    public static void aiVoiceSynthesisAsync(VoiceSynthesisRequest voiceSynthesisRequest, RpcCallback<VoiceSynthesisResponse> rpcCallback) {
        getApi().aiVoiceSynthesisAsync(voiceSynthesisRequest, rpcCallback);
    }

    /**
     * Returns VoiceSynthesisResponse from the api path.
     */
    public static VoiceSynthesisResponse aiVoiceSynthesisSync(VoiceSynthesisRequest voiceSynthesisRequest) {
        return getApi().aiVoiceSynthesisSync(voiceSynthesisRequest);
    }

    /**
     * Api voice voice_upload, JSON.
     */
    public static void aiVoiceUploadAsync(VoiceUploadRequest voiceUploadRequest, RpcCallback<VoiceUploadResponse> rpcCallback) {
        getApi().aiVoiceUploadAsync(voiceUploadRequest, rpcCallback);
    }

    /**
     * Returns VoiceUploadResponse.
     */
    public static VoiceUploadResponse aiVoiceUploadSync(VoiceUploadRequest voiceUploadRequest) {
        return getApi().aiVoiceUploadSync(voiceUploadRequest);
    }

    /**
     * Openapi voice voice_synthesis, JSON, with ApiVoiceSynthesisRequest.
     */
    public static void apiAiVoiceSynthesisAsync(ApiVoiceSynthesisRequest apiVoiceSynthesisRequest, RpcCallback<ApiVoiceSynthesisResponse> rpcCallback) {
        getApi().apiAiVoiceSynthesisAsync(apiVoiceSynthesisRequest, rpcCallback);
    }

    /**
     * Returns ApiVoiceSynthesisResponse.
     */
    public static ApiVoiceSynthesisResponse apiAiVoiceSynthesisSync(ApiVoiceSynthesisRequest apiVoiceSynthesisRequest) {
        return getApi().apiAiVoiceSynthesisSync(apiVoiceSynthesisRequest);
    }

    /**
     * Openapi chat completions, FORM.
     */
    public static void apiChatCompletionsAsync(ApiChatCompletionsRequest apiChatCompletionsRequest, RpcCallback<ApiChatCompletionsResponse> rpcCallback) {
        getApi().apiChatCompletionsAsync(apiChatCompletionsRequest, rpcCallback);
    }

    /**
     * Returns ApiChatCompletionsResponse.
     */
    public static ApiChatCompletionsResponse apiChatCompletionsSync(ApiChatCompletionsRequest apiChatCompletionsRequest) {
        return getApi().apiChatCompletionsSync(apiChatCompletionsRequest);
    }

    /**
     * Openapi agent get_bot_online_info, FORM. As with agent stream_chat, the response type comes
     * from the ai_common model package.
     */
    public static void apiGetBotOnlineInfoAsync(ApiGetBotOnlineInfoRequest apiGetBotOnlineInfoRequest, RpcCallback<GetBotOnlineInfoResponse> rpcCallback) {
        getApi().apiGetBotOnlineInfoAsync(apiGetBotOnlineInfoRequest, rpcCallback);
    }

    /**
     * Returns GetBotOnlineInfoResponse from the ai_common package.
     */
    public static GetBotOnlineInfoResponse apiGetBotOnlineInfoSync(ApiGetBotOnlineInfoRequest apiGetBotOnlineInfoRequest) {
        return getApi().apiGetBotOnlineInfoSync(apiGetBotOnlineInfoRequest);
    }

    /**
     * Openapi pay query_order, JSON.
     */
    public static void apiQueryOrderAsync(ApiQueryOrderRequest apiQueryOrderRequest, RpcCallback<ApiQueryOrderResponse> rpcCallback) {
        getApi().apiQueryOrderAsync(apiQueryOrderRequest, rpcCallback);
    }

    /**
     * Returns ApiQueryOrderResponse.
     */
    public static ApiQueryOrderResponse apiQueryOrderSync(ApiQueryOrderRequest apiQueryOrderRequest) {
        return getApi().apiQueryOrderSync(apiQueryOrderRequest);
    }

    /**
     * One of six endpoints declared as GET on a ws path and typed with SpApiDocTemplateReq and
     * SpApiDocTemplateResp. This one is the openapi voice asr path with JSON serialization.
     */
    public static void apiVoiceAsrAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback) {
        getApi().apiVoiceAsrAsync(spApiDocTemplateReq, rpcCallback);
    }

    /**
     * Returns SpApiDocTemplateResp, the response type shared by all six ws endpoints.
     */
    public static SpApiDocTemplateResp apiVoiceAsrSync(SpApiDocTemplateReq spApiDocTemplateReq) {
        return getApi().apiVoiceAsrSync(spApiDocTemplateReq);
    }

    /**
     * GET on the openapi ws voice_stream_bidirection path with FORM serialization.
     */
    public static void apiVoiceStreamBidirectionAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback) {
        getApi().apiVoiceStreamBidirectionAsync(spApiDocTemplateReq, rpcCallback);
    }

    /**
     * Returns SpApiDocTemplateResp for the openapi bidirectional path.
     */
    public static SpApiDocTemplateResp apiVoiceStreamBidirectionSync(SpApiDocTemplateReq spApiDocTemplateReq) {
        return getApi().apiVoiceStreamBidirectionSync(spApiDocTemplateReq);
    }

    /**
     * GET on the openapi ws voice_stream_synthesis path, FORM.
     */
    public static void apiVoiceStreamSynthesisAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback) {
        getApi().apiVoiceStreamSynthesisAsync(spApiDocTemplateReq, rpcCallback);
    }

    /**
     * Returns SpApiDocTemplateResp for openapi stream synthesis.
     */
    public static SpApiDocTemplateResp apiVoiceStreamSynthesisSync(SpApiDocTemplateReq spApiDocTemplateReq) {
        return getApi().apiVoiceStreamSynthesisSync(spApiDocTemplateReq);
    }

    /**
     * Asks RpcServiceFactory for an AiApiServiceApi implementation on every call and stores
     * nothing itself. Any caching or reuse is left to the factory, and every forwarder depends on
     * this returning a usable object.
     */
    private static AiApiServiceApi getApi() {
        return RpcServiceFactory.getService(AiApiServiceApi.class);
    }

    /**
     * Returns the interface's class literal without calling the factory, so it works even before
     * any service object is obtained.
     */
    public static Class<?> getApiClass() {
        return AiApiServiceApi.class;
    }

    /**
     * Openapi text2image completions with FORM and ApiText2ImageRequest; the api-path counterpart
     * is aiCompletionsAsync.
     */
    public static void text2ImageCompletionsAsync(ApiText2ImageRequest apiText2ImageRequest, RpcCallback<ApiText2ImageResponse> rpcCallback) {
        getApi().text2ImageCompletionsAsync(apiText2ImageRequest, rpcCallback);
    }

    /**
     * Returns ApiText2ImageResponse.
     */
    public static ApiText2ImageResponse text2ImageCompletionsSync(ApiText2ImageRequest apiText2ImageRequest) {
        return getApi().text2ImageCompletionsSync(apiText2ImageRequest);
    }

    /**
     * GET on the api ws voice asr path with JSON, the api-side twin of apiVoiceAsrAsync with the
     * same request and response types.
     */
    public static void voiceAsrAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback) {
        getApi().voiceAsrAsync(spApiDocTemplateReq, rpcCallback);
    }

    /**
     * Returns SpApiDocTemplateResp for api voice asr.
     */
    public static SpApiDocTemplateResp voiceAsrSync(SpApiDocTemplateReq spApiDocTemplateReq) {
        return getApi().voiceAsrSync(spApiDocTemplateReq);
    }

    /**
     * GET on the api ws voice_stream_bidirection path, FORM.
     */
    public static void voiceStreamBidirectionAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback) {
        getApi().voiceStreamBidirectionAsync(spApiDocTemplateReq, rpcCallback);
    }

    /**
     * Returns SpApiDocTemplateResp for the api bidirectional path.
     */
    public static SpApiDocTemplateResp voiceStreamBidirectionSync(SpApiDocTemplateReq spApiDocTemplateReq) {
        return getApi().voiceStreamBidirectionSync(spApiDocTemplateReq);
    }

    /**
     * GET on the api ws voice_stream_synthesis path, FORM.
     */
    public static void voiceStreamSynthesisAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback) {
        getApi().voiceStreamSynthesisAsync(spApiDocTemplateReq, rpcCallback);
    }

    /**
     * Returns SpApiDocTemplateResp for api stream synthesis.
     */
    public static SpApiDocTemplateResp voiceStreamSynthesisSync(SpApiDocTemplateReq spApiDocTemplateReq) {
        return getApi().voiceStreamSynthesisSync(spApiDocTemplateReq);
    }

    /**
     * Declares every endpoint as an Async method taking an RpcCallback plus a Sync method
     * returning the response. Each pair has identical RpcMethodName, RpcEnabled and
     * RpcSerializeType values, and enabled is true on every method. Renaming a method here without
     * renaming its forwarder breaks compilation of the outer class.
     */
    public interface AiApiServiceApi {
        /**
         * Holds the SerializeType class object as a constant; interface fields are implicitly
         * public, static and final, so the modifiers are redundant but harmless.
         */
        public static final Class clazz = SerializeType.class;

        /**
         * The name value puts the HTTP verb and path after a leading dollar sign, with one space
         * between verb and path. Every path shown begins with csj_ai.
         */
        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/agent/stream_chat")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void agentStreamChatAsync(ApiCozeChatRequest apiCozeChatRequest, RpcCallback<CozeChatResponse> rpcCallback);

        /**
         * Must stay identical in all three annotations to agentStreamChatAsync so both calls reach
         * the same endpoint.
         */
        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/agent/stream_chat")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        CozeChatResponse agentStreamChatSync(ApiCozeChatRequest apiCozeChatRequest);

        /**
         * Api-path endpoints live under csj_ai/api/v1 and openapi ones under csj_ai/openapi/v1;
         * this one is api user action_report.
         */
        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/action_report")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiActionReportAsync(ActionReportRequest actionReportRequest, RpcCallback<ActionReportResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/action_report")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        ActionReportResponse aiActionReportSync(ActionReportRequest actionReportRequest);

        /**
         * Declared JSON although the api ad endpoints below are FORM; changing the serialize type
         * changes how the request object is encoded on the wire.
         */
        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/ad/query_words")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiApiAdQueryWordsAsync(ApiAdQueryWordsRequest apiAdQueryWordsRequest, RpcCallback<ApiAdQueryWordsResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/ad/query_words")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        ApiAdQueryWordsResponse aiApiAdQueryWordsSync(ApiAdQueryWordsRequest apiAdQueryWordsRequest);

        /**
         * The openapi music endpoints use AiApi-prefixed types, the api music endpoints use AiGen
         * and AiQuery types, and all music endpoints are JSON.
         */
        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/music/gen_lyrics")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiApiGenLyricsAsync(AiApiGenLyricsRequest aiApiGenLyricsRequest, RpcCallback<AiApiGenLyricsResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/music/gen_lyrics")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        AiApiGenLyricsResponse aiApiGenLyricsSync(AiApiGenLyricsRequest aiApiGenLyricsRequest);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/music/gen_song")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiApiGenSongAsync(AiApiGenSongRequest aiApiGenSongRequest, RpcCallback<AiApiGenSongResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/music/gen_song")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        AiApiGenSongResponse aiApiGenSongSync(AiApiGenSongRequest aiApiGenSongRequest);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/music/query_song")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiApiQuerySongAsync(AiApiQuerySongRequest aiApiQuerySongRequest, RpcCallback<AiApiQuerySongResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/music/query_song")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        AiApiQuerySongResponse aiApiQuerySongSync(AiApiQuerySongRequest aiApiQuerySongRequest);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/voice/query_voice_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiApiQueryVoiceListAsync(ApiQueryVoiceListRequest apiQueryVoiceListRequest, RpcCallback<ApiQueryVoiceListResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/voice/query_voice_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        ApiQueryVoiceListResponse aiApiQueryVoiceListSync(ApiQueryVoiceListRequest apiQueryVoiceListRequest);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/voice/voice_status")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiApiVoiceStatusAsync(ApiVoiceStatusRequest apiVoiceStatusRequest, RpcCallback<ApiVoiceStatusResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/voice/voice_status")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        ApiVoiceStatusResponse aiApiVoiceStatusSync(ApiVoiceStatusRequest apiVoiceStatusRequest);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/voice/voice_upload")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiApiVoiceUploadAsync(ApiVoiceUploadRequest apiVoiceUploadRequest, RpcCallback<ApiVoiceUploadResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/voice/voice_upload")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        ApiVoiceUploadResponse aiApiVoiceUploadSync(ApiVoiceUploadRequest apiVoiceUploadRequest);

        /**
         * Api user endpoints in this interface (bind_did, login, member_right, order_list,
         * query_protocol, sign_protocol, action_report) all use FORM.
         */
        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/bind_did")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiBindDidAsync(BindDidRequest bindDidRequest, RpcCallback<BindDidResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/bind_did")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        BindDidResponse aiBindDidSync(BindDidRequest bindDidRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/pay/cancel_agreement")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiCancelAgreementAsync(CancelAgreementRequest cancelAgreementRequest, RpcCallback<CancelAgreementResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/pay/cancel_agreement")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        CancelAgreementResponse aiCancelAgreementSync(CancelAgreementRequest cancelAgreementRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/chat/completions")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiChatCompletionsAsync(AiChatCompletionsRequest aiChatCompletionsRequest, RpcCallback<AiChatCompletionsResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/chat/completions")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        AiChatCompletionsResponse aiChatCompletionsSync(AiChatCompletionsRequest aiChatCompletionsRequest);

        /**
         * Path text2image completions; the method name omits text2image, so search by path when
         * looking for this endpoint.
         */
        @RpcMethodName(name = "$POST /csj_ai/api/v1/text2image/completions")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiCompletionsAsync(Text2ImageRequest text2ImageRequest, RpcCallback<Text2ImageResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/text2image/completions")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        Text2ImageResponse aiCompletionsSync(Text2ImageRequest text2ImageRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/app/config")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiConfigAsync(AiConfigRequest aiConfigRequest, RpcCallback<AiConfigResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/app/config")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        AiConfigResponse aiConfigSync(AiConfigRequest aiConfigRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/pay/create_order")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiCreateOrderAsync(CreateOrderRequest createOrderRequest, RpcCallback<CreateOrderResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/pay/create_order")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        CreateOrderResponse aiCreateOrderSync(CreateOrderRequest createOrderRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/face_swap/face_swap")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiFaceSwapAsync(AiFaceSwapRequest aiFaceSwapRequest, RpcCallback<AiFaceSwapResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/face_swap/face_swap")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        AiFaceSwapResponse aiFaceSwapSync(AiFaceSwapRequest aiFaceSwapRequest);

        /**
         * Both ad fetch and ad mock declare FetchAdResponse as their result type.
         */
        @RpcMethodName(name = "$POST /csj_ai/api/v1/ad/fetch")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiFetchAdsAsync(FetchAdRequest fetchAdRequest, RpcCallback<FetchAdResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/ad/fetch")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        FetchAdResponse aiFetchAdsSync(FetchAdRequest fetchAdRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/music/gen_lyrics")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiGenLyricsAsync(AiGenLyricsRequest aiGenLyricsRequest, RpcCallback<AiGenLyricsResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/music/gen_lyrics")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        AiGenLyricsResponse aiGenLyricsSync(AiGenLyricsRequest aiGenLyricsRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/music/gen_song")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiGenSongAsync(AiGenSongRequest aiGenSongRequest, RpcCallback<AiGenSongResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/music/gen_song")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        AiGenSongResponse aiGenSongSync(AiGenSongRequest aiGenSongRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/login")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiLoginAsync(LoginRequest loginRequest, RpcCallback<LoginResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/login")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        LoginResponse aiLoginSync(LoginRequest loginRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/member_right")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiMemberRightAsync(MemberRightRequest memberRightRequest, RpcCallback<MemberRightResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/member_right")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        MemberRightResponse aiMemberRightSync(MemberRightRequest memberRightRequest);

        /**
         * The mock path takes AiMockRequest but its result type is FetchAdResponse, matching ad
         * fetch.
         */
        @RpcMethodName(name = "$POST /csj_ai/api/v1/ad/mock")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiMockAsync(AiMockRequest aiMockRequest, RpcCallback<FetchAdResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/ad/mock")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        FetchAdResponse aiMockSync(AiMockRequest aiMockRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/order_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiOrderListAsync(OrderListRequest orderListRequest, RpcCallback<OrderListResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/order_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        OrderListResponse aiOrderListSync(OrderListRequest orderListRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/pay/query_combo")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiQueryComboAsync(QueryComboRequest queryComboRequest, RpcCallback<QueryComboResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/pay/query_combo")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        QueryComboResponse aiQueryComboSync(QueryComboRequest queryComboRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/pay/query_order")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiQueryOrderAsync(QueryOrderRequest queryOrderRequest, RpcCallback<QueryOrderResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/pay/query_order")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        QueryOrderResponse aiQueryOrderSync(QueryOrderRequest queryOrderRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/query_protocol")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiQueryProtocolAsync(QueryProtocolRequest queryProtocolRequest, RpcCallback<QueryProtocolResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/query_protocol")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        QueryProtocolResponse aiQueryProtocolSync(QueryProtocolRequest queryProtocolRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/music/query_song")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiQuerySongAsync(AiQuerySongRequest aiQuerySongRequest, RpcCallback<AiQuerySongResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/music/query_song")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        AiQuerySongResponse aiQuerySongSync(AiQuerySongRequest aiQuerySongRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/query_voice_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiQueryVoiceListAsync(QueryVoiceListRequest queryVoiceListRequest, RpcCallback<QueryVoiceListResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/query_voice_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        QueryVoiceListResponse aiQueryVoiceListSync(QueryVoiceListRequest queryVoiceListRequest);

        /**
         * Settings and settings_v1 share request and response types; only the path in name differs
         * between the two pairs.
         */
        @RpcMethodName(name = "$POST /csj_ai/api/v1/app/settings")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiSettingsAsync(AiSettingsRequest aiSettingsRequest, RpcCallback<AiSettingsResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/app/settings")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        AiSettingsResponse aiSettingsSync(AiSettingsRequest aiSettingsRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/app/settings_v1")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiSettingsV1Async(AiSettingsRequest aiSettingsRequest, RpcCallback<AiSettingsResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/app/settings_v1")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        AiSettingsResponse aiSettingsV1Sync(AiSettingsRequest aiSettingsRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/sign_protocol")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiSignProtocolAsync(SignProtocolRequest signProtocolRequest, RpcCallback<SignProtocolResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/user/sign_protocol")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        SignProtocolResponse aiSignProtocolSync(SignProtocolRequest signProtocolRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/text2image/style_detail")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiStyleDetailAsync(StyleDetailRequest styleDetailRequest, RpcCallback<StyleDetailResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/text2image/style_detail")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        StyleDetailResponse aiStyleDetailSync(StyleDetailRequest styleDetailRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/text2image/style_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiStyleListAsync(StyleListRequest styleListRequest, RpcCallback<StyleListResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/text2image/style_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        StyleListResponse aiStyleListSync(StyleListRequest styleListRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/voice_status")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiVoiceStatusAsync(VoiceStatusRequest voiceStatusRequest, RpcCallback<VoiceStatusResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/voice_status")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        VoiceStatusResponse aiVoiceStatusSync(VoiceStatusRequest voiceStatusRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/style_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiVoiceStyleListAsync(VoiceStyleListRequest voiceStyleListRequest, RpcCallback<VoiceStyleListResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/style_list")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        VoiceStyleListResponse aiVoiceStyleListSync(VoiceStyleListRequest voiceStyleListRequest);

        /**
         * FORM here, while the openapi voice_synthesis declaration below is JSON; the request
         * types differ as well.
         */
        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/voice_synthesis")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void aiVoiceSynthesisAsync(VoiceSynthesisRequest voiceSynthesisRequest, RpcCallback<VoiceSynthesisResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/voice_synthesis")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        VoiceSynthesisResponse aiVoiceSynthesisSync(VoiceSynthesisRequest voiceSynthesisRequest);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/voice_upload")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void aiVoiceUploadAsync(VoiceUploadRequest voiceUploadRequest, RpcCallback<VoiceUploadResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/api/v1/voice/voice_upload")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        VoiceUploadResponse aiVoiceUploadSync(VoiceUploadRequest voiceUploadRequest);

        /**
         * Openapi voice_synthesis with JSON.
         */
        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/voice/voice_synthesis")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void apiAiVoiceSynthesisAsync(ApiVoiceSynthesisRequest apiVoiceSynthesisRequest, RpcCallback<ApiVoiceSynthesisResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/voice/voice_synthesis")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        ApiVoiceSynthesisResponse apiAiVoiceSynthesisSync(ApiVoiceSynthesisRequest apiVoiceSynthesisRequest);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/chat/completions")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void apiChatCompletionsAsync(ApiChatCompletionsRequest apiChatCompletionsRequest, RpcCallback<ApiChatCompletionsResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/chat/completions")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        ApiChatCompletionsResponse apiChatCompletionsSync(ApiChatCompletionsRequest apiChatCompletionsRequest);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/agent/get_bot_online_info")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void apiGetBotOnlineInfoAsync(ApiGetBotOnlineInfoRequest apiGetBotOnlineInfoRequest, RpcCallback<GetBotOnlineInfoResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/agent/get_bot_online_info")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        GetBotOnlineInfoResponse apiGetBotOnlineInfoSync(ApiGetBotOnlineInfoRequest apiGetBotOnlineInfoRequest);

        /**
         * Openapi pay query_order is JSON, unlike the FORM api pay query_order above.
         */
        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/pay/query_order")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void apiQueryOrderAsync(ApiQueryOrderRequest apiQueryOrderRequest, RpcCallback<ApiQueryOrderResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/pay/query_order")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        ApiQueryOrderResponse apiQueryOrderSync(ApiQueryOrderRequest apiQueryOrderRequest);

        /**
         * The six ws paths are the only GET endpoints here. Asr is declared JSON and the two
         * streaming paths FORM, on both the openapi and api sides.
         */
        @RpcMethodName(name = "$GET /csj_ai/ws/openapi/v1/voice/asr")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void apiVoiceAsrAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback);

        @RpcMethodName(name = "$GET /csj_ai/ws/openapi/v1/voice/asr")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        SpApiDocTemplateResp apiVoiceAsrSync(SpApiDocTemplateReq spApiDocTemplateReq);

        /**
         * Openapi ws bidirectional streaming path with FORM, sharing SpApiDocTemplateReq with the
         * other ws endpoints.
         */
        @RpcMethodName(name = "$GET /csj_ai/ws/openapi/v1/voice/voice_stream_bidirection")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void apiVoiceStreamBidirectionAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback);

        @RpcMethodName(name = "$GET /csj_ai/ws/openapi/v1/voice/voice_stream_bidirection")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        SpApiDocTemplateResp apiVoiceStreamBidirectionSync(SpApiDocTemplateReq spApiDocTemplateReq);

        @RpcMethodName(name = "$GET /csj_ai/ws/openapi/v1/voice/voice_stream_synthesis")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void apiVoiceStreamSynthesisAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback);

        @RpcMethodName(name = "$GET /csj_ai/ws/openapi/v1/voice/voice_stream_synthesis")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        SpApiDocTemplateResp apiVoiceStreamSynthesisSync(SpApiDocTemplateReq spApiDocTemplateReq);

        /**
         * Openapi text2image completions with FORM, matching the serialization of the api
         * text2image completions path.
         */
        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/text2image/completions")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void text2ImageCompletionsAsync(ApiText2ImageRequest apiText2ImageRequest, RpcCallback<ApiText2ImageResponse> rpcCallback);

        @RpcMethodName(name = "$POST /csj_ai/openapi/v1/text2image/completions")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        ApiText2ImageResponse text2ImageCompletionsSync(ApiText2ImageRequest apiText2ImageRequest);

        /**
         * Api-side ws asr, JSON, the mirror of the openapi asr declaration with the same types.
         */
        @RpcMethodName(name = "$GET /csj_ai/ws/api/v1/voice/asr")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        void voiceAsrAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback);

        @RpcMethodName(name = "$GET /csj_ai/ws/api/v1/voice/asr")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.JSON)
        SpApiDocTemplateResp voiceAsrSync(SpApiDocTemplateReq spApiDocTemplateReq);

        /**
         * Api-side ws voice_stream_bidirection, FORM.
         */
        @RpcMethodName(name = "$GET /csj_ai/ws/api/v1/voice/voice_stream_bidirection")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void voiceStreamBidirectionAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback);

        @RpcMethodName(name = "$GET /csj_ai/ws/api/v1/voice/voice_stream_bidirection")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        SpApiDocTemplateResp voiceStreamBidirectionSync(SpApiDocTemplateReq spApiDocTemplateReq);

        /**
         * Api-side ws voice_stream_synthesis, FORM; its Sync partner follows with identical
         * annotations.
         */
        @RpcMethodName(name = "$GET /csj_ai/ws/api/v1/voice/voice_stream_synthesis")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        void voiceStreamSynthesisAsync(SpApiDocTemplateReq spApiDocTemplateReq, RpcCallback<SpApiDocTemplateResp> rpcCallback);

        @RpcMethodName(name = "$GET /csj_ai/ws/api/v1/voice/voice_stream_synthesis")
        @RpcEnabled(enabled = true)
        @RpcSerializeType(serializeType = SerializeType.FORM)
        SpApiDocTemplateResp voiceStreamSynthesisSync(SpApiDocTemplateReq spApiDocTemplateReq);
    }
}

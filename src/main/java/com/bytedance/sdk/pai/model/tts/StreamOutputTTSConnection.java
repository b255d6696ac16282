/*
 * Runs a single text-to-speech request over a WebSocket and relays the streamed audio to the
 * caller's listener. sendTTSMessage builds the endpoint URL and starts a RetryRequest whose
 * ListenerBinder wraps a StreamOutputOkListener. On open that listener sends event -1 with the
 * common and unlock parameters. On event -2 it sends event 200 with the config params and the
 * text. On event 352 it parses audio chunks until a negative sequence ends the stream. Socket
 * callbacks update the shared socket, salt, ended and status fields and post results to the
 * main-looper handler, where the inner listener drives the optional player.
 */
package com.bytedance.sdk.pai.model.tts;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import okio.ByteString;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.alralin.sdk.ai_common.api.model.RetryConfig;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.alralin.sdk.ai_common.api.model.audio.AIAudioPlayerManager;
import com.alralin.sdk.ai_common.api.model.audio.IAIStreamAudioPlayer;
import com.bytedance.sdk.pai.proguard.api.EndpointUrls;
import com.bytedance.sdk.pai.proguard.api.ListenerBinder;
import com.bytedance.sdk.pai.proguard.api.RetryRequest;
import com.bytedance.sdk.pai.proguard.aigcapi.EventReporter;
import com.bytedance.sdk.pai.proguard.net.NetClient;
import com.bytedance.sdk.pai.utils.DebugLogger;
import com.bytedance.sdk.commonsdk.api.utils.JSON;
import com.bytedance.sdk.pai.utils.KeyUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * stream output TTS Connection
 */
public class StreamOutputTTSConnection implements IPAITTSConnection {

    /**
     * WebSocket callbacks arrive on OkHttp threads, so results are posted through this main-looper
     * handler and the player and caller callbacks run on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    StreamOutputTTSConfig config;
    IPAITTSCompletionsListener callback;
    PAIUnlockModel unlockModel;

    /**
     * Created in onStart only when autoPlay is on and null until then, which is why onEnd, onError
     * and shutUp check it.
     */
    IAIStreamAudioPlayer player;

    /**
     * retry request object
     */
    private RetryRequest retryRequest;

    /**
     * store retry config
     */
    private RetryConfig retryConfig;

    /**
     * PAI listener
     */
    IPAITTSCompletionsListener listener = new IPAITTSCompletionsListener() {
        // Drains the player only when autoPlay created one, then forwards the status, for example
        // 10003 after a timeout.
        @Override
        public void onEnd(WSEndStatus status) {
            if (config.getAutoPlay() && player != null) {
                player.sentenceComplete();
                player.complete();
            }
            callback.onEnd(status);
        }

        @Override
        public void onError(PAIError error) {
            // Stops and releases any player regardless of autoPlay before the caller hears of the
            // error.
            if (player != null) {
                player.stop();
                player.release();
            }
            callback.onError(error);
        }

        @Override
        public void onMessage(PAITTSSpeechEvent event, PAITTSSpeechModel partial) {
            // Each chunk's base64 speech data is decoded and queued for playback; a chunk with
            // empty data is not played but is still forwarded.
            if (config.getAutoPlay() && partial != null && !partial.getSpeechData().isEmpty()) {
                player.enqueue(Base64.decode(partial.getSpeechData(), Base64.DEFAULT));
            }
            callback.onMessage(event, partial);
            // The first-speech report fires once per connection; resetAndClose does not reset this
            // flag, so a retried attempt does not report it again.
            if (firstMessage) {
                EventReporter.reportTtsFirstSpeech(EndpointUrls.voiceStreamSynthesisUrl());
                firstMessage = false;
            }
        }

        @Override
        public void onStart(PAIOthers others) {
            // onStart is posted before event 200 is sent, so the player is initialised and playing
            // before any chunk is queued on the same handler.
            if (config.getAutoPlay()) {
                player = AIAudioPlayerManager.INSTANCE.getAudioPlayer(config.getEncoding());
                player.init();
                player.play();
            }
            callback.onStart(others);
            EventReporter.reportTtsOnStart(EndpointUrls.voiceStreamSynthesisUrl());
        }
    };

    /**
     * websocket object
     */
    private volatile WebSocket socket = null;

    /**
     * valid stays true until the first send; ended makes later frames and failures be ignored.
     */
    private volatile boolean valid = true;
    private volatile boolean ended = false;
    private long startTime = 0L;
    /**
     * Milliseconds from sendTTSMessage to socket open, reported as both ws_conn_cost and
     * tts_conn_cost.
     */
    private long wsConnCost = 0L; // tts websocket连接耗时
    /**
     * Set to 1 on event -2 and 3 on event -3.
     */
    private int wsResult = 2; // 2 初始值 未调用
    /**
     * Set to 1 on the final chunk, 3 on a timeout or parse failure, 5 on socket failure, 6 on
     * event -99 and 7 on event -98.
     */
    private int endStatus = 2; // 2 初始值 未调用
    private boolean firstMessage = true;
    private PAITTSMessage message;
    /**
     * Read from the X-Salt header on open. When non-empty, outgoing frames go through
     * KeyUtils.encrypt and incoming ones through KeyUtils.decryptWithDefaultKey.
     */
    private String salt = null;
    /**
     * Log id from the response header, empty if absent, passed to the caller as the request id in
     * onStart.
     */
    private String logId = "";

    public StreamOutputTTSConnection(PAIUnlockModel unlockModel, StreamOutputTTSConfig config, IPAITTSCompletionsListener callback) {
        this.unlockModel = unlockModel;
        this.config = config;
        this.callback = callback;
        // Read once here; every RetryRequest made for this connection uses it.
        retryConfig = config.getRetryConfig();
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void sendTTSMessage(PAITTSMessage message) {
        // Null messages and any call after the first are silently ignored, so one connection
        // serves exactly one request.
        if (message == null || !valid) {
            return;
        }

        String url = EndpointUrls.voiceStreamSynthesisUrl();
        // Cleared before any network work, so a second call made while connecting is also
        // rejected.
        valid = false;
        startTime = System.currentTimeMillis();
        this.message = message;

        Map<String, String> queryParams = NetClient.queryParams();
        // The endpoint must parse, because HttpUrl.parse returns null for an invalid URL.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (String param : queryParams.keySet()) {
            // Empty parameter names are skipped; for example {"k":"1","":"x"} adds only k=1.
            if (!TextUtils.isEmpty(param)) {
                urlBuilder.addQueryParameter(param, queryParams.get(param));
            }
        }
        EventReporter.reportAigcInvoke(url, null);

        // The request has no body; all setup data travels as frames after the socket opens.
        Request req = new Request.Builder()
                .get().url(urlBuilder.build())
                .build();

        // 使用重试请求
        retryRequest = new RetryRequest(req, createRetryListener(), retryConfig);
        // The binder from createRetryListener is the WebSocket listener for this first attempt.
        retryRequest.start();
    }

    @Override
    public void shutUp() {
        // Stops playback only; the socket and session keep running.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * 重置当前链接数据
     */
    private void resetAndClose() {
        // Restores the per-attempt stats to their initial 2 values and closes the socket with
        // normal closure code 1000 before a retry opens a new one.
        wsConnCost = 0;
        wsResult = 2;
        endStatus = 2;
        if (socket != null) {
            socket.close(1000, "disconnect");
            socket = null;
        }
    }
    /**
     * 结束当前链接，上报各种统计
     */
    private void finishSession() {
        // Reports before ended is set; the socket reference is dropped without being closed.
        reportRequestEnd();
        ended = true;
        socket = null;
    }

    private void reportRequestEnd() {
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("event_name", "csj_ai_sdk_ws_request_end");
            paramObj.put("relativePath", EndpointUrls.voiceStreamSynthesisUrl());
            paramObj.put("ws_conn_cost", wsConnCost);
            paramObj.put("tts_conn_cost", wsConnCost);
            // Covers all attempts from sendTTSMessage onward; a start at 1000 ms and an end at
            // 4500 ms report 3500.
            paramObj.put("end_cost", System.currentTimeMillis() - startTime);
            paramObj.put("msg_send_cnt", 1);
            paramObj.put("ws_result", wsResult);
            paramObj.put("end_status", endStatus);
            // Zero when no RetryRequest exists.
            paramObj.put("retry_cnt", retryRequest != null ? retryRequest.getRetryCount() : 0);
        } catch (JSONException ignored) {
        }
        DebugLogger.info("StreamOutputTTSConnection", "onWSRequestEnd : " + paramObj);
        EventReporter.reportWsRequestEnd(paramObj);
    }
    private JSONObject buildParams() {
        // Copies the common params, skipping empty keys, then adds unlock_type and order_id only
        // when the unlock model gives non-empty values. A JSONException stops the filling and
        // returns what was set so far.
        Map<String, String> queryParams = NetClient.commonParams();
        JSONObject param = new JSONObject();
        try {
            for (String key : queryParams.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    param.put(key, queryParams.get(key));
                }
            }

            if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                param.put("unlock_type", unlockModel.getUnlockType());
            }

            if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                param.put("order_id",  unlockModel.getMediaConsumeId());
            }
        } catch (JSONException ignored) {
        }
        return param;
    }

    private void handleTimeout() {
        // Marks the session ended with status 3 first, so later frames are dropped. Then it posts
        // ConnectionActionRunnable kind 1, which ends with 10003.
        endStatus = 3;
        finishSession();
        handler.post(new ConnectionActionRunnable(
                this, 1)); // 回调 onEnd(new WSEndStatus(10003))
    }
    void notifyEndTimeout() {
        listener.onEnd(new WSEndStatus(10003));
    }

    private ListenerBinder createRetryListener() {
        // Each attempt gets its own binder and listener; unRetry marks the old binder inactive and
        // passes a fresh one to retry.
        final ListenerBinder binder = new ListenerBinder();
        binder.setListener(new StreamOutputOkListener(binder));
        return binder;
    }

    /**
     * WebSocket 回调
     */
    class StreamOutputOkListener extends StreamOutputTTSConnection$2 {
        final ListenerBinder binder;

        public StreamOutputOkListener(ListenerBinder binder) {
            super();
            this.binder = binder;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // The socket, log id and salt are stored before event -1 is sent, because buildMessage
            // encrypts with the salt just read.
            socket = webSocket;
            logId = response.header(X_TT_LOGID, "");
            salt = response.header("X-Salt");

            socket.send(buildMessage(-1, buildParams(), null));
            // Measured from the start of sendTTSMessage, so time spent on earlier retries is
            // included.
            wsConnCost = System.currentTimeMillis() - startTime;
            DebugLogger.debug("StreamOutputTTSConnection", "StreamOutputTTSConnection onOpen: logId = " + logId);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // Frames arriving after finishSession are dropped.
            if (ended) {
                return;
            }

            // The binary frame is read as UTF-8 and run through the salt routine when a salt
            // exists; text that does not parse as JSON ends the session as a timeout.
            String payload = (salt != null && !salt.isEmpty()) ? encodeWithSalt(bytes.utf8(), salt) : bytes.utf8();
            JSONObject jsonObject = JSON.build(payload);
            if (jsonObject == null) {
                handleTimeout();
                return;
            }

            int code = jsonObject.optInt("event");
            DebugLogger.debug("StreamOutputTTSConnection", "StreamOutputTTSConnection receive event code = " + code);

            switch (code) {
                case -2:
                    // Event -2: onStart is posted first. The reply, event 200, carries every
                    // config param as a string plus the text under speed_text; for example a value
                    // of 1.2 is sent as "1.2".
                    handler.post(new ListenerStartRunnable(1, this));
                    wsResult = 1; // 1 正常
                    JSONObject params = new JSONObject();
                    Iterator<String> iterator = config.getParams().keys();
                    try {
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            params.put(key, config.getParams().get(key).toString());
                        }
                        params.put("speed_text", message.getMessage());
                    } catch (JSONException ignored) {
                    }

                    socket.send(buildMessage(200, params, null));
                    break;

                case -3:
                    // Event -3 finishes with wsResult 3 and reports parameter error -6.
                    wsResult = 3;
                    finishSession();
                    handler.post(new ListenerErrorRunnable(1, this));
                    break;

                case 352:
                    // Event 352 carries one audio chunk. A chunk with a negative sequence is also
                    // the last one: its data is dispatched first, then the end job is posted and
                    // the session finishes with status 1.
                    Pair<PAITTSSpeechModel, Boolean> res = parseMessage(payload);
                    if (res == null) {
                        // An unparsable chunk posts an end with 10003 and finishes with status 3;
                        // the return skips the dispatch.
                        handler.post(new ListenerTimeoutRunnable(1, this));
                        endStatus = 3;
                        finishSession();
                        return;
                    }
                    handler.post(new TtsDispatchJob(this, res, 1));

                    if (res.second) {
                        handler.post(new TtsNotifyJob( 1, this));
                        endStatus = 1; // 1 TTS返回的结束信号
                        finishSession();
                    }
                    break;

                case -99:
                    // Event -99 records status 6 and finishes before posting its job.
                    endStatus = 6;
                    finishSession();
                    handler.post(new TtsStartJob(1, this));
                    break;

                case -98:
                    // Event -98 records status 7 and tries a retry first; if the retry starts,
                    // this session stays open under a new listener.
                    endStatus = 7;
                    if (!ended) {
                        if (unRetry(binder, code))
                            break;
                    }
                    finishSession();
                    handler.post(new TtsReleaseJob(this, 1));
                    break;

                default:
                    // Any other code gets the same retry chance, and otherwise falls back to the
                    // timeout end with 10003.
                    if (!ended) {
                        if (unRetry(binder, code))
                            break;
                    }
                    handleTimeout();
                    break;
            }
        }

        private boolean unRetry(ListenerBinder binder, int code) {
            // Returns true when RetryRequest accepts the code; the binder is then deactivated, the
            // stats are reset and the socket is closed before retry opens a new attempt. False
            // leaves finishing the session to the caller.
            if (retryRequest != null && retryRequest.canRetry(code)) {
                DebugLogger.debug("StreamOutputTTSConnection", "can retry event = " + code);
                binder.setActive(false);
                resetAndClose();
                retryRequest.retry(code, createRetryListener());
                return true;
            }
            return false;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            DebugLogger.info("StreamOutputTTSConnection", "on Failure, isEnd = " + ended + " ," + "response = " + (response == null ? null : response.toString()));
            // Failures after the session has ended are ignored.
            if (ended) {
                return;
            }

            // Records status 5 and reports the request end before choosing which end callback to
            // post.
            endStatus = 5; // 5 TTS ws 连接断开
            finishSession();
            if (socket == null) {
                handler.post(new TtsCloseJob(this, 0));
            } else {
                handler.post(new ListenerEndRunnable(1, this));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
        }

        void notifyEndRequested() {
            // Reached through ListenerEndRunnable kind 1.
            listener.onEnd(new WSEndStatus(10001));
        }

        void notifyParamError() {
            // Reached through ListenerErrorRunnable kind 1.
            listener.onError(PAIError.build(-6, "web socket params error"));
        }

        void notifyEndTimeout() {
            // Reached through ListenerTimeoutRunnable kind 1.
            listener.onEnd(new WSEndStatus(10003));
        }

        void dispatchMessage(Pair<PAITTSSpeechModel, Boolean> res) {
            // The event argument is always null; only the parsed speech model is passed on.
            listener.onMessage(null, res.first);
        }

        void notifyFailure() {
            // Error -4 with the message that PAIError.msg gives for that code.
            listener.onError(PAIError.build(-4, PAIError.msg(-4)));
        }

        void notifyEndCancelled() {
            listener.onEnd(new WSEndStatus(10001));
        }

        void notifyEndClosed() {
            listener.onEnd(new WSEndStatus(10004));
        }

        void notifyEndSuccess() {
            listener.onEnd(new WSEndStatus(10000));
        }

        void notifyStart() {
            // Uses the logId saved in onOpen, so the start callback must come after the socket
            // opens.
            listener.onStart(new PAIOthers().setRequestId(logId));
        }
    }

    /**
     * Response header that carries the log id.
     */
    private static final String X_TT_LOGID = "X-Tt-Logid";

    /**
     * 构建消息
     */
    private String buildMessage(int event, JSONObject payload, JSONObject dataMap) {
        // The payload is stored as a JSON string rather than a nested object, and dataMap keys are
        // copied to the top level. For example, event 200 with {"a":"b"} becomes
        // {"event":200,"payload":"{\"a\":\"b\"}"} before encryption.
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put("event", event);
            if (payload != null) {
                wrapper.put("payload", payload.toString());
            }
            if (dataMap != null) {
                Iterator<String> iterator = dataMap.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    wrapper.put(key, dataMap.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        DebugLogger.debug("StreamOutputTTSConnection", "StreamOutputTTSConnection send event code = " + event);
        // Encrypted only when salt is set, which onOpen sets before its first send.
        return decodeWithSalt(wrapper.toString(), salt);
    }

    /**
     * 解析消息
     */
    private static Pair<PAITTSSpeechModel, Boolean> parseMessage(String payload) {
        // Parses the frame, then its payload string, then its data object, returning null if any
        // level is missing or the sequence is empty.
        JSONObject jsonObject = JSON.build(payload);
        if (jsonObject == null) {
            return null;
        }
        JSONObject payloadObj = JSON.build(jsonObject.optString("payload"));
        if (payloadObj == null) {
            return null;
        }
        JSONObject dataMap = payloadObj.optJSONObject("data");
        if (dataMap == null) {
            return null;
        }
        // A missing binary_data_base64 gives an empty string, which is not played.
        String speech_data = dataMap.optString("binary_data_base64");
        String sequence = dataMap.optString("sequence");
        if (TextUtils.isEmpty(sequence)) {
            return null;
        }
        // A sequence of "3" yields (chunk, false) and "-3" yields (chunk, true); non-numeric text
        // throws NumberFormatException.
        int seq = Integer.parseInt(sequence);
        boolean isEnd = seq < 0;
        PAITTSSpeechModel speechModel = new PAITTSSpeechModel();
        speechModel.setSpeechData(speech_data);
        return new Pair<>(speechModel, isEnd);
    }

    private String encodeWithSalt(String payload, String salt) {
        // Passes the frame to KeyUtils.decryptWithDefaultKey with the salt when the salt is
        // non-empty; otherwise the text is returned unchanged.
        if (!TextUtils.isEmpty(salt)) {
            return KeyUtils.decryptWithDefaultKey(payload, salt);
        }
        return payload;
    }

    private String decodeWithSalt(String payload, String salt) {
        // Passes the frame to KeyUtils.encrypt with the salt when the salt is non-empty; without a
        // salt the text is sent as is.
        if (!TextUtils.isEmpty(salt)) {
            return KeyUtils.encrypt(payload, salt);
        }
        return payload;
    }
}

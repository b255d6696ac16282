/*
 * Implements a bidirectional streaming TTS connection. Callers push text and a finish marker
 * through sendTTSMessage; the first message opens a socket request through a RetryRequest.
 * Messages wait in a queue until the server moves the state to 150, and then flushMessages sends
 * them as encoded events. Socket traffic is handled by StreamIOTTSConnection$2, which drives the
 * fields here through the static accessors near the end of the class. The notify paths shown here
 * all go through completionsListener, which drives an audio player when autoPlay is set and then
 * forwards to the caller's listener. closeConnection reports metrics and marks the connection
 * ended and invalid; resetSession instead rewinds it for a retry.
 */
package com.bytedance.sdk.pai.model.tts;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import okhttp3.HttpUrl;
import okhttp3.Request;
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
import com.bytedance.sdk.pai.proguard.aigcapi.EventReporter;
import com.bytedance.sdk.pai.proguard.net.NetClient;
import com.bytedance.sdk.pai.proguard.api.EndpointUrls;
import com.bytedance.sdk.pai.proguard.api.ListenerBinder;
import com.bytedance.sdk.pai.proguard.api.RetryRequest;
import com.bytedance.sdk.pai.utils.DebugLogger;
import com.bytedance.sdk.pai.utils.GsonUtils;
import com.bytedance.sdk.commonsdk.api.utils.JSON;
import com.bytedance.sdk.pai.utils.KeyUtils;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamIOTTSConnection implements IPAITTSConnection {

    StreamIOTTSConfig config;
    /**
     * Created only in completionsListener.onStart when autoPlay is on, and null until then; shutUp
     * and onError check it for null.
     */
    IAIStreamAudioPlayer audioPlayer;
    PAIUnlockModel unlockModel;
    /**
     * The caller's listener; completionsListener forwards every event to it after handling
     * playback.
     */
    IPAITTSCompletionsListener listener;
    /**
     * Sits between the socket listener and the caller's listener. With autoPlay on, it creates and
     * starts a player on onStart, feeds decoded audio on responses, marks sentence ends, and
     * completes the player on onEnd, forwarding each event unchanged afterwards.
     */
    IPAITTSCompletionsListener completionsListener = new IPAITTSCompletionsListener() {
        @Override
        public void onStart(PAIOthers others) {
            // The player is created only here, so with autoPlay on, the onEnd and onMessage
            // branches rely on onStart having run first.
            if (config.getAutoPlay()) {
                audioPlayer = AIAudioPlayerManager.INSTANCE.getAudioPlayer(config.getEncoding());
                audioPlayer.init();
                audioPlayer.play();
            }
            listener.onStart(others);
            EventReporter.reportTtsOnStart(EndpointUrls.voiceStreamBidirectionUrl());
        }

        @Override
        public void onEnd(WSEndStatus s) {
            if (config.getAutoPlay()) {
                audioPlayer.complete();
            }
            listener.onEnd(s);
        }

        @Override
        public void onMessage(PAITTSSpeechEvent event, PAITTSSpeechModel model) {
            if (config.getAutoPlay()) {
                if (event == PAITTSSpeechEvent.TTS_RESPONSE) {
                    // Speech data arrives as Base64; flag 0 is Base64.DEFAULT. Null models and
                    // empty data enqueue nothing.
                    if (model != null && !model.getSpeechData().isEmpty()) {
                        audioPlayer.enqueue(Base64.decode(model.getSpeechData(), 0));
                    }
                } else if (event == PAITTSSpeechEvent.TTS_SENTENCE_END) {
                    audioPlayer.sentenceComplete();
                }
            }
            // firstMessage is never reset, not even by resetSession, so the first-speech report
            // fires once per connection on the first event with a non-null model. Sentence start
            // and end events carry null and do not count.
            if (isFirstMessage(StreamIOTTSConnection.this) && model != null) {
                EventReporter.reportTtsFirstSpeech(EndpointUrls.voiceStreamBidirectionUrl());
                setFirstMessage(StreamIOTTSConnection.this, false);
            }
            listener.onMessage(event, model);
        }

        @Override
        public void onError(PAIError error) {
            // The player is stopped and released whenever one exists, whatever autoPlay is, before
            // the error is forwarded.
            if (audioPlayer != null) {
                audioPlayer.stop();
                audioPlayer.release();
            }
            listener.onError(error);
        }
    };
    /**
     * These fields are shared between the caller's thread and the socket callbacks.
     */
    private volatile WebSocket webSocket = null;
    /**
     * valid turns false once a STREAM_FINISH message is accepted or closeConnection runs;
     * sendTTSMessage then drops further messages.
     */
    private volatile boolean valid = true;
    private volatile boolean ended = false;
    /**
     * 0 until the first message, and 1 while the request is opening or being retried. After that
     * it holds the last event code that StreamIOTTSConnection$2 stored, such as 50, 150 or -3.
     */
    private volatile int state = 0;
    /**
     * Holds messages until state reaches 150; flushMessages drains it.
     */
    private final LinkedBlockingQueue<PAITTSMessage> messageQueue = new LinkedBlockingQueue<>();
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private String logId = "";
    /**
     * Null until onOpen stores the X-Salt header; encodeEvent and onMessage pass it to the encode
     * and decode helpers.
     */
    private String salt = null;

    /**
     * Null before the first message and after closeConnection, which turns off both retry branches
     * in StreamIOTTSConnection$2.
     */
    private RetryRequest retryTask;

    // 上报使用
    private long startTime = 0;      // 上报开始时间
    private long wsConnCost = 0;     // ws开始连接
    private long ttsConnCost = 0;    // tts开始连接
    private final AtomicInteger sentMessageCount = new AtomicInteger();   // 上报使用的统计
    /**
     * The three result fields start at 2, and resetSession puts them back to 2 before a retry; the
     * event handling overwrites them.
     */
    private int wsResult = 2;                       // 上报使用
    private int ttsResult = 2;                       // 上报使用
    private int endStatus = 2;                       // 上报使用

    // 状态存储
    private boolean firstMessage = true;
    private RetryConfig retryConfig;

    public StreamIOTTSConnection(PAIUnlockModel unlockModel, StreamIOTTSConfig config, IPAITTSCompletionsListener listener) {
        this.unlockModel = unlockModel;
        this.config = config;
        this.listener = listener;
        this.retryConfig = config.getRetryConfig();
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void sendTTSMessage(PAITTSMessage message) {
        // Null messages, and any message once valid is false, are dropped without notice.
        if (message == null || !valid) {
            return;
        }
        messageQueue.add(message);
        // Only the first accepted message starts the request: state goes from 0 to 1 and startTime
        // is taken as the base for every cost in the report.
        if (state == 0) {
            state = 1;
            startTime = System.currentTimeMillis();
            startRequest();
        }
        // The STREAM_FINISH message itself is still queued and sent; only messages after it are
        // rejected.
        if (message.getType() == PAITTSMessage.TTSMegType.STREAM_FINISH) {
            this.valid = false;
        }
        sentMessageCount.addAndGet(1);
        // Before state 150, flushMessages returns at once, so the message simply waits in the
        // queue.
        flushMessages();
    }

    private void startRequest() {
        String url = EndpointUrls.voiceStreamBidirectionUrl();
        Map<String, String> queries = NetClient.queryParams();

        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        // Query parameters from NetClient are added to the URL, except entries with an empty key.
        for (String key : queries.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                builder.addQueryParameter(key, queries.get(key));
            }
        }

        // report
        EventReporter.reportAigcInvoke(url, null);

        Request request = new Request.Builder().get().url(builder.build()).build();
        // The RetryRequest starts with the first listener binder; each later retry gets a new
        // binder from createSessionCallback.
        retryTask = new RetryRequest(request, createSessionCallback(), retryConfig);
        retryTask.start();
    }

    private ListenerBinder createSessionCallback() {
        // Each call builds a new binder and listener pair; the listener keeps its binder so it can
        // switch it off before handing over to a retry.
        ListenerBinder listenerBinder = new ListenerBinder();
        listenerBinder.setListener(new StreamIOTTSConnection$2(this, listenerBinder));
        return listenerBinder;
    }

    private void endSession() {
        // End status 3 is set before closeConnection so the report carries it. The job posted next
        // depends on whether the session had reached state 150.
        endStatus = 3;
        closeConnection();
        if (state == 150) {
            mainHandler.post(new TtsReleaseJob(this, 2));
        } else {
            mainHandler.post(new TtsCloseJob(this, 1));
        }
    }

    private void closeConnection() {
        // The report is written first, while retryTask is still set, so retry_cnt reflects the
        // attempts made. Clearing retryTask afterwards makes further retries impossible.
        reportRequestEnd();
        ended = true;
        valid = false;
        if (webSocket != null) {
            // 1000 is the normal-closure status code of the WebSocket protocol.
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
        retryTask = null;
    }

    private void resetSession() {
        // State goes back to 1 so flushMessages holds messages until the new session reaches 150.
        // startTime, sentMessageCount and firstMessage keep their values.
        state = 1;
        ttsConnCost = 0;
        wsConnCost = 0;
        wsResult = 2;
        ttsResult = 2;
        endStatus = 2;
        // The old socket is closed but ended stays false, so the connection remains usable for the
        // retry.
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }

    private void reportRequestEnd() {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put("event_name", "csj_ai_sdk_ws_request_end");
            reportJson.put("relativePath", EndpointUrls.voiceStreamBidirectionUrl());
            reportJson.put("ws_conn_cost", wsConnCost);
            reportJson.put("tts_conn_cost", ttsConnCost);
            // end_cost spans from the first sendTTSMessage to this report; for example, a start at
            // 1000 ms and a report at 4200 ms give 3200.
            reportJson.put("end_cost", System.currentTimeMillis() - startTime);
            reportJson.put("msg_send_cnt", sentMessageCount.get());
            reportJson.put("ws_result", wsResult);
            reportJson.put("tts_result", ttsResult);
            reportJson.put("end_status", endStatus);
            // retry_cnt is 0 when no retry task exists, such as after an earlier closeConnection.
            reportJson.put("retry_cnt", retryTask != null ? retryTask.getRetryCount() : 0);
        } catch (JSONException e) {
        }
        DebugLogger.info("StreamIOTTSConnection", "onWSRequestEnd : " + reportJson);
        EventReporter.reportWsRequestEnd(reportJson);
    }

    @Override
    public void shutUp() {
        // Only playback is stopped; the socket and the message queue are left as they are.
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
    }

    // 拼接数据逻辑
    private JSONObject buildCommonParams() {
        // The NetClient common parameters become JSON fields, skipping empty keys. unlock_type and
        // order_id are added only when the unlock model has non-empty values.
        Map<String, String> headers = NetClient.commonParams();

        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : headers.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    String value = headers.get(key);
                    jsonObject.put(key, value);
                }
            }
            if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                jsonObject.put("unlock_type", unlockModel.getUnlockType());
            }
            if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                jsonObject.put("order_id", unlockModel.getMediaConsumeId());
            }
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    private JSONObject buildRequestParams() {
        Iterator<String> keys = config.getParams().keys();
        JSONObject jsonObject = new JSONObject();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value is stored as its toString form, so a number 1.2 is sent as the
                // string "1.2".
                String value = config.getParams().get(key).toString();
                jsonObject.put(key, value);
            }
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    private JSONObject buildSpeedText(String text) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The text goes under the key speed_text, which is the payload of event 200 in
            // flushMessages.
            jsonObject.put("speed_text", text);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    private String encodeEvent(int eventCode, JSONObject payloadJson, JSONObject optionals) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put("event", eventCode);
            if (payloadJson != null) {
                // The payload is stored as a JSON string, not a nested object; event 200 with text
                // hi becomes {"event":200,"payload":"{\"speed_text\":\"hi\"}"}.
                eventJson.put("payload", payloadJson.toString());
            }
            if (optionals != null) {
                // Optional keys are merged at the top level and replace an event or payload key of
                // the same name.
                Iterator<String> keys = optionals.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = optionals.get(key);
                    eventJson.put(key, value);
                }
            }
        } catch (JSONException e) {

        }
        String rawText = eventJson.toString();
        DebugLogger.debug("StreamIOTTSConnection", "StreamIOTTSConnection " + "send event code = " + eventCode);
        // The encoded form depends on the salt at the time of sending, which onOpen sets before
        // the first event goes out.
        String encodedText = encodeText(rawText, salt);
        return encodedText;
    }

    private String decodeText(String text, String salt) {
        // An empty or null salt passes the text through unchanged, and encodeText below follows
        // the same rule.
        if (!TextUtils.isEmpty(salt)) {
            return KeyUtils.decryptWithDefaultKey(text, salt);
        } else {
            return text;
        }
    }

    private String encodeText(String text, String salt) {
        if (!TextUtils.isEmpty(salt)) {
            return KeyUtils.encrypt(text, salt);
        } else {
            return text;
        }
    }

    public static PAITTSSpeechModel parseSpeech(String rawData) {
        return parseSpeechModel(rawData);
    }

    private static PAITTSSpeechModel parseSpeechModel(String data) {
        try {
            PAITTSSpeechModel speechModel = null;
            JSONObject retJson = JSON.build(data);
            if (retJson != null) {
                // The payload is a JSON string inside the frame, and its data field is itself a
                // JSON string that Gson maps onto PAITTSSpeechModel. A Gson syntax error yields
                // null.
                String dataPayload = retJson.optString("payload");
                JSONObject dataJson = JSON.build(dataPayload);
                String speechData = dataJson.optString("data");
                speechModel = GsonUtils.fromJson(speechData, PAITTSSpeechModel.class);
            }
            return speechModel;
        } catch (JsonSyntaxException e) {
        }
        return null;
    }

    // 仅在会话就绪后发送队列中的消息
    public synchronized void flushMessages() {
        // Synchronized so the caller's thread and the socket thread, which both call this, cannot
        // interleave sends; nothing is sent before state 150.
        if (state != 150) {
            return;
        }
        while (!messageQueue.isEmpty()) {
            PAITTSMessage message = messageQueue.poll();
            WebSocket ws = webSocket;
            // A message polled while the connection is ended or has no socket is dropped, not
            // requeued.
            if (message != null && !ended && ws != null) {
                // MESSAGE is sent as event 200 with its text, and STREAM_FINISH as event 102 with
                // no payload; any other type is dropped.
                if (message.getType() == PAITTSMessage.TTSMegType.MESSAGE) {
                    ws.send(encodeEvent(200,
                            buildSpeedText(message.getMessage()),
                            null));
                } else if (message.getType() == PAITTSMessage.TTSMegType.STREAM_FINISH) {
                    ws.send(encodeEvent(102,
                            null,
                            null));
                }
            }
        }
    }

    private void notifyFailed() {
        // Failure here uses code -2 with the message PAIError.msg gives for it.
        completionsListener.onError(PAIError.build(-2, PAIError.msg(-2)));
    }

    private void notifyEnded() {
        // This end status, 10003, differs from the 10000 and 10001 used by the socket listener.
        completionsListener.onEnd(new WSEndStatus(10003));
    }

    /**
     * These static accessors let StreamIOTTSConnection$2 read and write private state; each setter
     * returns the value it stored.
     */
    public static int setState(StreamIOTTSConnection connection, int state) {
        connection.state = state;
        return state;
    }

    public static int setWsResult(StreamIOTTSConnection connection, int wsResult) {
        connection.wsResult = wsResult;
        return wsResult;
    }

    public static int setTtsResult(StreamIOTTSConnection connection, int ttsResult) {
        connection.ttsResult = ttsResult;
        return ttsResult;
    }

    public static int setEndStatus(StreamIOTTSConnection connection, int endStatus) {
        connection.endStatus = endStatus;
        return endStatus;
    }

    public static String getLogId(StreamIOTTSConnection connection) {
        return connection.logId;
    }

    public static boolean isEnded(StreamIOTTSConnection connection) {
        return connection.ended;
    }

    public static String getSalt(StreamIOTTSConnection connection) {
        return connection.salt;
    }

    public static void closeConnectionOf(StreamIOTTSConnection connection) {
        connection.closeConnection();
    }

    public static JSONObject buildRequestParamsOf(StreamIOTTSConnection connection) {
        return connection.buildRequestParams();
    }

    public static void endSessionOf(StreamIOTTSConnection connection) {
        connection.endSession();
    }

    public static int getState(StreamIOTTSConnection connection) {
        return connection.state;
    }

    public static RetryRequest getRetryTask(StreamIOTTSConnection connection) {
        return connection.retryTask;
    }

    public static void resetSessionOf(StreamIOTTSConnection connection) {
        connection.resetSession();
    }

    public static ListenerBinder createSessionCallbackOf(StreamIOTTSConnection connection) {
        return connection.createSessionCallback();
    }

    public static int getEndStatus(StreamIOTTSConnection connection) {
        return connection.endStatus;
    }

    public static void notifyStateChanged(StreamIOTTSConnection connection) {
        connection.notifyEnded();
    }

    public static void notifyError(StreamIOTTSConnection connection) {
        connection.notifyFailed();
    }

    public static long setWsConnCost(StreamIOTTSConnection connection, long wsConnCost) {
        connection.wsConnCost = wsConnCost;
        return wsConnCost;
    }

    public static long getStartTime(StreamIOTTSConnection connection) {
        return connection.startTime;
    }

    public static JSONObject buildCommonParamsOf(StreamIOTTSConnection connection) {
        return connection.buildCommonParams();
    }

    public static WebSocket getWebSocket(StreamIOTTSConnection connection) {
        return connection.webSocket;
    }

    public static WebSocket setWebSocket(StreamIOTTSConnection connection, WebSocket webSocket) {
        connection.webSocket = webSocket;
        return webSocket;
    }

    public static long setTtsConnCost(StreamIOTTSConnection connection, long ttsConnCost) {
        connection.ttsConnCost = ttsConnCost;
        return ttsConnCost;
    }

    public static String setSalt(StreamIOTTSConnection connection, String salt) {
        connection.salt = salt;
        return salt;
    }

    public static String encodeEventOf(StreamIOTTSConnection connection, int eventCode, JSONObject payloadJson, JSONObject optionals) {
        return connection.encodeEvent(eventCode, payloadJson, optionals);
    }

    public static String setLogId(StreamIOTTSConnection connection, String logId) {
        connection.logId = logId;
        return logId;
    }

    public static String decodeTextOf(StreamIOTTSConnection connection, String text, String salt) {
        return connection.decodeText(text, salt);
    }

    public static boolean isFirstMessage(StreamIOTTSConnection connection) {
        return connection.firstMessage;
    }

    public static boolean setFirstMessage(StreamIOTTSConnection connection, boolean firstMessage) {
        connection.firstMessage = firstMessage;
        return firstMessage;
    }

    /**
     * The socket listener as the main-thread runnables see it; its one implementation is
     * StreamIOTTSConnection$2.
     */
    abstract static class StreamIOOkListener extends WebSocketListener {
        abstract void start();

        abstract void endFromClose();

        abstract void paramsError();

        abstract void sessionFailed();

        abstract void sentenceStart();

        abstract void timeoutError();

        abstract void connectFailed();

        /**
         * These static helpers call the abstract hooks on whichever listener is passed in.
         */
        static void start(StreamIOOkListener listener) {
            listener.start();
        }

        static void endFromClose(StreamIOOkListener listener) {
            listener.endFromClose();
        }
    }
}

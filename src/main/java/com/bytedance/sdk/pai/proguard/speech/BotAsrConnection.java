/*
 * Runs one speech-recognition session over a reconnecting WebSocket and feeds it the recorder's
 * audio chunks. The first enqueued chunk opens the connection. Chunks wait in pendingQueue until
 * the server reports transcriptions.updated or transcriptions.message.update; after that,
 * flushQueue sends each chunk as a base64 append message and ends the stream with complete or
 * clear. Every outgoing message goes through buildEnvelope, which wraps an event code and payload
 * in JSON and encrypts it once the handshake has supplied a salt. BotAsrWebSocketListener drives
 * the protocol through the package-private fields and setters. closeConnection sends the end
 * report and stops the session.
 */
package com.bytedance.sdk.pai.proguard.speech;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import logging.Logger2;

import com.bytedance.sdk.ai_common.idl.model.CozeASRData;
import com.bytedance.sdk.ai_common.idl.model.CozeASRRequest;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.WebSocket;
import com.bytedance.sdk.djx.net.utils.AES;
import com.bytedance.sdk.pai.proguard.tts.TtsEndStatus;
import com.bytedance.sdk.pai.proguard.ws.ReconnectWebSocket;
import com.bytedance.sdk.pai.proguard.ws.WebSocketCallback;
import com.alralin.sdk.ai_common.api.AISdkManager;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;

import app.ai.net.AiUrls;

import util.AesKeyUtil;
import util.JsonUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终点上报事件: sdk_ws_request_end
 * ws_conn_cost 开始请求到建连成功的耗时
 * end_cost 整个请求的时间
 * msg_send_cnt 入队的录音消息次数
 * end_status 结束原因
 * 1 正常完成
 * 3 代码或者其他错误导致中断识别
 * 5 ws 连接失败
 * 6 CANCEL中断识别
 * 8 收到error事件中断识别
 * 9 清除缓存数据并停止识别
 */
public class BotAsrConnection {

    /**
     * Wraps the caller's listener to record analytics: a start event on every onOthers, and a
     * first-response event on the first non-null result of this connection only.
     */
    AsrListener innerListener = new AsrListener() {
        private boolean firstResponsePending = true;

        @Override
        public void onOthers(AIOthers others) {
            listener.onOthers(others);
            String path = AiUrls.getAsrUrl();
            JSONObject eventParams = new JSONObject();
            try {
                eventParams.put("event_name", "sdk_coze_speech_on_start");
                eventParams.put("relativePath", path);
            } catch (JSONException e) {
                // ignore
            }
            com.apm.insight.g.b("sdk_coze_speech_on_start", eventParams);
        }

        @Override
        public void onResult(AsrResult result) {
            if (firstResponsePending && result != null) {
                String path = AiUrls.getAsrUrl();
                JSONObject eventParams = new JSONObject();
                try {
                    eventParams.put("event_name", "sdk_coze_speech_first_response");
                    eventParams.put("relativePath", path);
                } catch (JSONException e) {
                    // ignore
                }
                com.apm.insight.g.b("sdk_coze_speech_first_response", eventParams);
                firstResponsePending = false;
            }
            listener.onResult(result);
        }

        @Override
        public void onEvent(TtsEndStatus status) {
            listener.onEvent(status);
        }

        @Override
        public void onError(AIError error) {
            listener.onError(error);
        }
    };

    AsrConfig config;
    AsrListener listener;
    volatile WebSocket webSocket = null;
    /**
     * Set by closeConnection. Once it is true, flushQueue drops chunks and the socket listener
     * ignores frames and failures.
     */
    private volatile boolean closed = false;
    /**
     * 0 until the first chunk opens the connection, then 1; the socket listener later stores event
     * codes here. enqueueAudio only checks for 0.
     */
    private volatile int state = 0;
    /**
     * The last server event type. flushQueue sends audio only while it is transcriptions.updated
     * or transcriptions.message.update.
     */
    private volatile String eventName = "";
    private ReconnectWebSocket httpCall;
    /**
     * Set true when transcriptions.updated arrives. From then on, failures are reported as end
     * events; before it, they are reported as errors.
     */
    private boolean onMainThread = false;
    /**
     * Cleared after a chunk with hasMore false, or on close; any later chunk is ignored.
     */
    private volatile boolean acceptingAudio = true;
    private final LinkedBlockingQueue<AudioChunk> pendingQueue = new LinkedBlockingQueue<>();
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private String requestId = "";
    /**
     * Taken from the X-Salt response header. While it is null or empty, messages are sent and read
     * as plain text.
     */
    private String salt = null;
    private long startTime = 0L;
    long connCost = 0L;
    private final AtomicInteger sendCount = new AtomicInteger();
    /**
     * Reported as end_status using the codes listed above; 2 is only the starting value.
     */
    int endStatus = 2;
    /**
     * Reported as ws_result. The socket listener sets 1 or 3 depending on which handshake event
     * arrives.
     */
    private int wsResult = 2;
    String errMessage = "";

    public BotAsrConnection(AsrConfig config, AsrListener listener) {
        this.config = config;
        this.listener = listener;
    }

    /**
     * Runs at the start of closeConnection, before httpCall is cleared, so retry_cnt reflects that
     * connection. end_cost is measured from the first enqueued chunk.
     */
    private void sendEndReport() {
        String path = AiUrls.getAsrUrl();
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put("event_name", "sdk_ws_request_end");
            eventParams.put("relativePath", path);
            eventParams.put("ws_conn_cost", connCost);
            eventParams.put("end_cost", System.currentTimeMillis() - startTime);
            eventParams.put("msg_send_cnt", sendCount.get());
            eventParams.put("ws_result", wsResult);
            eventParams.put("end_status", endStatus);
            eventParams.put("err_msg", errMessage);
            eventParams.put("retry_cnt", httpCall != null ? httpCall.getRetryCount() : 0);
        } catch (JSONException e) {
            // ignore
        }
        eventParams.toString();
        Logger2.debug("BotASRConnection");
        com.apm.insight.g.b("sdk_ws_request_end", eventParams);
    }

    /**
     * Copies the SDK's common network params into JSON, skipping null or empty keys; the result is
     * sent as the handshake payload.
     */
    JSONObject buildCommonParams() {
        Map<String, String> params = AISdkManager.getInstance().getNetConfig().getCommonParams();

        JSONObject paramsJson = new JSONObject();
        try {
            for (String key : params.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                paramsJson.put(key, params.get(key));
            }
        } catch (JSONException e) {
            // ignore
        }

        return paramsJson;
    }

    private String generateUuid() {
        return UUID.randomUUID().toString();
    }

    private void sendStatusEvent(String errMsg) {
        innerListener.onEvent(new TtsEndStatus(10003, errMsg));
    }

    /**
     * The four message builders share one shape: a request with a fresh UUID id and an event type,
     * serialized to JSON and wrapped by buildEnvelope with event -100.
     */
    private String sendAudioComplete() {
        CozeASRRequest request = new CozeASRRequest();
        request.id = generateUuid();
        request.eventType = "input_audio_buffer.complete";
        return buildEnvelope(-100, JsonUtil.toJson(request), null);
    }

    private String sendAudioClear() {
        CozeASRRequest request = new CozeASRRequest();
        request.id = generateUuid();
        request.eventType = "input_audio_buffer.clear";
        return buildEnvelope(-100, JsonUtil.toJson(request), null);
    }

    private String sendAudioAppend(String audio) {
        CozeASRRequest request = new CozeASRRequest();
        request.id = generateUuid();
        request.eventType = "input_audio_buffer.append";
        request.data = new CozeASRData();
        request.data.delta = audio;
        return buildEnvelope(-100, JsonUtil.toJson(request), null);
    }

    /**
     * Carries the configured input-audio settings; it is sent in reply to transcriptions.created.
     */
    String sendAudioUpdate() {
        CozeASRRequest request = new CozeASRRequest();
        request.id = generateUuid();
        request.eventType = "transcriptions.update";
        request.data = new CozeASRData();
        request.data.inputAudio = this.config.getInputAudio();
        return buildEnvelope(-100, JsonUtil.toJson(request), null);
    }

    /**
     * Produces an object holding event and payload, where payload is the inner JSON as a string
     * ("" when sub is empty). Any params keys are merged at the top level. The whole text is then
     * encrypted when a salt is known.
     */
    String buildEnvelope(int event, String sub, JSONObject params) {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            if (!TextUtils.isEmpty(sub)) {
                json.put("payload", sub);
            } else {
                json.put("payload", "");
            }
            if (params != null) {
                Iterator<String> keysIterator = params.keys();
                while (keysIterator.hasNext()) {
                    String key = keysIterator.next();
                    json.put(key, params.get(key));
                }
            }
        } catch (JSONException e) {

        }
        Logger2.debug("BotASRConnection");
        return encryptText(json.toString(), this.salt);
    }

    /**
     * Builds a GET request to the recognition URL, adding the SDK's WebSocket params as query
     * parameters and skipping empty keys. It connects through ReconnectWebSocket with the
     * configured retry policy, and BotAsrWebSocketListener receives the events.
     */
    private void openConnection() {
        String path = AiUrls.getAsrUrl();
        Logger2.info(path);

        Map<String, String> params = AISdkManager.getInstance().getNetConfig().getWSCommonParams();

        HttpUrl.Builder builder = HttpUrl.parse(path).newBuilder();

        Iterator<String> keysIterable = params.keySet().iterator();
        while (keysIterable.hasNext()) {
            String key = keysIterable.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            builder.addQueryParameter(key, params.get(key));
        }

        Request request = new Request.Builder()
                .get()
                .url(builder.build())
                .build();
        httpCall = new ReconnectWebSocket(request,
                buildHttpListener(),
                this.config.getRetryConfig());
        httpCall.connect();
    }

    /**
     * With a salt, derives an AES key from it, encrypts, and base64-encodes with default flags;
     * decryptText reverses these steps. Without a salt, the text passes through unchanged.
     */
    private String encryptText(String text, String salt) {
        if (!TextUtils.isEmpty(salt)) {
            String key = AesKeyUtil.deriveKey(salt);
            byte[] encrypt = AES.encrypt(text, key);
            return Base64.encodeToString(encrypt, 0);
        }
        return text;
    }

    /**
     * If AES decryption returns null, the result is an empty string instead of the plaintext.
     */
    String decryptText(String text, String salt) {
        if (!TextUtils.isEmpty(salt)) {
            String key = AesKeyUtil.deriveKey(salt);
            byte[] base64Decoded = Base64.decode(text, 0);
            byte[] decrypted = AES.decrypt(base64Decoded, key);
            return decrypted != null ? new String(decrypted) : "";
        }
        return text;
    }

    /**
     * Called from the recorder's background loop. The chunk is queued before the connection opens,
     * so audio captured during the handshake is kept for later sending.
     */
    public void enqueueAudio(AudioChunk chunk) {
        if (chunk == null || !acceptingAudio) {
            return;
        }
        pendingQueue.offer(chunk);
        // Only the first accepted chunk opens the socket and starts the timer used for
        // ws_conn_cost and end_cost.
        if (state == 0) {
            state = 1;
            startTime = System.currentTimeMillis();
            openConnection();
        }
        if (!chunk.hasMore) {
            acceptingAudio = false;
        }
        // Counts every accepted chunk, including the empty final one, for msg_send_cnt.
        sendCount.addAndGet(1);
        flushQueue();
    }

    /**
     * Synchronized because both the recorder thread and the socket listener call it. Until the
     * event gate opens, chunks simply stay queued, and the listener calls this again on
     * transcriptions.updated to drain the backlog. Example: three chunks queued during the
     * handshake go out in order as three append messages when that event arrives.
     */
    public synchronized void flushQueue() {
        if (eventName.equals("transcriptions.updated") || eventName.equals("transcriptions.message.update")) {
            while (!pendingQueue.isEmpty()) {
                AudioChunk chunk = pendingQueue.poll();
                WebSocket ws = webSocket;
                // A chunk polled after close, or while no socket is set, is discarded rather than
                // put back.
                if (chunk == null || closed || ws == null) {
                    continue;
                }
                ws.send(sendAudioAppend(Base64.encodeToString(chunk.getData(), Base64.DEFAULT)));
                // The final chunk's empty append is followed by clear if the recorder was stopped
                // with cancel, and by complete otherwise.
                if (!chunk.hasMore) {
                    if (chunk.isCancel()) {
                        ws.send(sendAudioClear());
                    } else {
                        ws.send(sendAudioComplete());
                    }
                }
            }
        }
    }

    private WebSocketCallback buildHttpListener() {
        WebSocketCallback asrHttpListener = new WebSocketCallback();
        asrHttpListener.setListener(new BotAsrWebSocketListener(this));
        return asrHttpListener;
    }

    private void reportError(String msg) {
        innerListener.onError(AIError.build(-2, msg));
    }

    /**
     * Records end status 3 and the message, closes, and then reports on the main thread. The
     * report is a 10003 end event once transcriptions.updated has arrived, and error -2 before
     * that.
     */
    void failWith(String data) {
        endStatus = 3;
        errMessage = data;
        closeConnection();
        if (onMainThread) {
            mainHandler.post(() -> sendStatusEvent(data));
        } else {
            mainHandler.post(() -> reportError(data));
        }
    }

    /**
     * The report is sent first, so it sees the current status and retry count. The socket is then
     * closed with normal-closure code 1000.
     */
    void closeConnection() {
        sendEndReport();
        closed = true;
        acceptingAudio = false;
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
        httpCall = null;
    }

    /**
     * Static accessors used by BotAsrWebSocketListener.
     */
    static boolean isClosed(BotAsrConnection connection) {
        return connection.closed;
    }

    static boolean isOnMainThread(BotAsrConnection connection) {
        return connection.onMainThread;
    }

    static int getEndStatus(BotAsrConnection connection) {
        return connection.endStatus;
    }

    static String getSalt(BotAsrConnection connection) {
        return connection.salt;
    }

    static String getRequestId(BotAsrConnection connection) {
        return connection.requestId;
    }

    static String getErrMessage(BotAsrConnection connection) {
        return connection.errMessage;
    }

    /**
     * Setters that BotAsrWebSocketListener calls as the protocol advances.
     */
    void setState(int state) {
        this.state = state;
    }

    void setWsResult(int wsResult) {
        this.wsResult = wsResult;
    }

    void setEventName(String eventName) {
        this.eventName = eventName;
    }

    void setOnMainThread(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }

    void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    void setSalt(String salt) {
        this.salt = salt;
    }

    long getStartTime() {
        return startTime;
    }
}

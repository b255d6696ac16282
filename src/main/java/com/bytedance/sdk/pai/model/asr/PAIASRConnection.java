/*
 * Streams audio chunks to a recognition service over a WebSocket and passes results, errors and
 * endings to an IPAIAsrListener, mostly via a main-thread Handler. The first sendASRMessage call
 * queues its chunk and opens the socket through RetryRequest; later ones only queue. On open,
 * event -1 sends common parameters, a -2 reply is answered with event 1 and the config JSON, and
 * event 50 starts a sender draining the queue as event 200 frames. Results arrive as event 352;
 * retryable codes reset state and reconnect keeping queued audio, and ending paths in the socket
 * listener call release, which reports metrics and closes the socket.
 */
package com.bytedance.sdk.pai.model.asr;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import okio.ByteString;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.bytedance.sdk.djx.utils.thread.TTExecutor;
import com.bytedance.sdk.djx.utils.thread.TTRunnable;
import com.bytedance.sdk.pai.interfaces.IPAIAsrConnection;
import com.bytedance.sdk.pai.interfaces.IPAIAsrListener;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.alralin.sdk.ai_common.api.model.RetryConfig;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.proguard.api.EndpointUrls;
import com.bytedance.sdk.pai.proguard.api.ListenerBinder;
import com.bytedance.sdk.pai.proguard.api.RetryRequest;
import com.bytedance.sdk.pai.proguard.aigcapi.EventReporter;
import com.bytedance.sdk.pai.proguard.net.NetClient;
import com.bytedance.sdk.pai.proguard.response.CommResponse;
import com.bytedance.sdk.commonsdk.api.utils.JSON;
import com.bytedance.sdk.pai.utils.KeyUtils;
import com.bytedance.sdk.pai.utils.DebugLogger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class PAIASRConnection implements IPAIAsrConnection {

    PAIUnlockModel unlockModel;
    PAIASRConfig config;
    IPAIAsrListener listener;
    /**
     * Listener callbacks are posted here so they run on the main thread, whichever thread the
     * socket or the sender is on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private RetryRequest retryRequest;
    /**
     * Session phase: 0 before the first chunk, 1 while connecting or after a retry reset, 150
     * after event 50, or 51 or -3 when those events end it; volatile because socket callbacks
     * write it while caller threads read it.
     */
    private volatile int status = 0;
    private long startTime = 0;
    /**
     * Counts chunks accepted by sendASRMessage, reported as msg_send_cnt.
     */
    private final AtomicInteger sendCount = new AtomicInteger();
    private String logId = "";
    /**
     * Taken from the X-Salt header on open; while null or empty, frames are sent and read as plain
     * text.
     */
    private String salt = null;
    // 建连耗时
    private long wsConnCost = 0L;
    /**
     * Reported as ws_result: starts at 2, becomes 1 when recognition starts and 3 on a parameter
     * error.
     */
    private int wsResult = 2;
    /**
     * Reported as end_status: 2 until an ending sets 1 (finished), 3 (closed), 6 (event -99) or 7
     * (event -98).
     */
    private int endStatus = 2;

    /**
     * Holds audio chunks from the caller until the sender thread sends them; it outlives retries,
     * so chunks queued before a reconnect go out on the new socket.
     */
    private final LinkedBlockingDeque<PAIASRMessage> messageQueue = new LinkedBlockingDeque<>();
    /**
     * Set in onOpen and cleared by resetState or release; the sender compares it with the socket
     * it started on to notice a retry or an ending.
     */
    private volatile WebSocket webSocket = null;
    /**
     * Goes false after the final chunk or on release, after which sendASRMessage drops messages.
     */
    private volatile boolean accepting = true;
    private volatile boolean disconnected = false;
    private RetryConfig retryConfig;

    public PAIASRConnection(PAIUnlockModel unlockModel, PAIASRConfig config, IPAIAsrListener listener) {
        this.unlockModel = unlockModel;
        this.config = config;
        this.listener = listener;
        this.retryConfig = config.getRetryConfig();
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void sendASRMessage(PAIASRMessage message, Boolean hasMore) {
        // hasMore is written even if the message is then dropped, because the sender and
        // buildAudioMessage read it from the message itself.
        message.hasMore = hasMore;
        if (!accepting) {
            return;
        }
        try {
            messageQueue.put(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Only the first accepted chunk opens the connection and starts the end_cost clock; status
        // never returns to 0, so later chunks only queue.
        if (status == 0) {
            status = 1;
            startTime = System.currentTimeMillis();
            connect();
        }
        // 最后一条消息之后不再接收
        if (!hasMore) {
            accepting = false;
        }
        sendCount.addAndGet(1);
    }

    /**
     * Ends a session whose socket failed or sent something unusable: after a start (status 150)
     * the listener gets onEnd 10003, before it onError -2.
     */
    private void handleClose() {
        endStatus = 3;
        release();
        // 150 表示识别已开始
        if (status == 150) {
            handler.post(() -> notifyEndTimeout());
        } else {
            handler.post(() -> notifyConnectError());
        }
    }

    /**
     * Prepares for a retry: metrics restart, status drops back to 1, and the old socket is closed
     * and cleared, which makes a running sender put its held chunk back on the queue.
     */
    private void resetState() {
        status = 1;
        wsConnCost = 0L;
        wsResult = 2;
        endStatus = 2;
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }

    private void release() {
        // Reported first, while retryRequest still holds the retry count that clearing it below
        // would lose.
        reportRequestEnd();
        disconnected = true;
        accepting = false;
        // Wakes a sender still waiting for audio; it sees the session ended and sends nothing.
        messageQueue.offer(new PAIASRMessage(null));
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
        retryRequest = null;
    }

    private void reportRequestEnd() {
        JSONObject object = new JSONObject();
        try {
            String asrUrl = EndpointUrls.asrUrl();
            object.put("event_name", "csj_ai_sdk_ws_request_end");
            object.put("relativePath", asrUrl);
            object.put("ws_conn_cost", wsConnCost);
            // Measured from the first chunk, not from the socket opening; e.g. first chunk at 1000
            // ms and release at 4500 ms gives 3500.
            object.put("end_cost", System.currentTimeMillis() - startTime);
            object.put("msg_send_cnt", sendCount.get());
            object.put("ws_result", wsResult);
            object.put("end_status", endStatus);
            object.put("retry_cnt", retryRequest != null ? retryRequest.getRetryCount() : 0);
        } catch (JSONException ignored) {
        }

        DebugLogger.info("PAIASRConnection", "onWSRequestEnd : " + object);
        EventReporter.reportWsRequestEnd(object);
    }

    private JSONObject buildConfigJson() {
        // Gson writes the config with its SerializedName keys; if the string cannot be read back
        // as JSON, an empty object is sent instead.
        String str = new Gson().toJson(config);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(str);
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

    /**
     * Common network parameters with empty keys skipped, plus unlock_type and order_id from the
     * unlock model when present; sent as the payload of event -1.
     */
    private JSONObject buildCommonParams() {
        Map<String, String> commParams = NetClient.commonParams();
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> param : commParams.entrySet()) {
                String k = param.getKey();
                String v = param.getValue();
                if (!TextUtils.isEmpty(k)) {
                    object.put(k, v);
                }
            }
            if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                object.put("unlock_type", unlockModel.getUnlockType());
            }
            if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                object.put("order_id", unlockModel.getMediaConsumeId());
            }
        } catch (JSONException ignored) {
        }
        return object;
    }


    private void notifyConnectError() {
        listener.onError(PAIError.build(-2, PAIError.msg(-2)));
    }
    private void notifyEndTimeout() {
        listener.onEnd(new WSEndStatus(10003));
    }

    /** Ends the session as timed out (run from AsrConnectionRunnable). */
    static void triggerEndTimeout(PAIASRConnection connection) {
        // Calls the listener on the caller's thread, not through the main-thread handler.
        connection.notifyEndTimeout();
    }

    private void connect() {
        String asrUrl = EndpointUrls.asrUrl();
        Map<String, String> requestParams = NetClient.queryParams();
        // Query parameters with an empty key are skipped; the rest are appended to the endpoint
        // URL.
        HttpUrl.Builder httpUrlBuilder = HttpUrl.parse(asrUrl).newBuilder();
        for (Map.Entry<String, String> item : requestParams.entrySet()) {
            String k = item.getKey();
            String v = item.getValue();
            if (!TextUtils.isEmpty(k)) {
                httpUrlBuilder.addQueryParameter(k, v);
            }
        }
        EventReporter.reportAigcInvoke(asrUrl, null);
        Request request = new Request.Builder()
                .get()
                .url(httpUrlBuilder.build())
                .build();

        // RetryRequest opens the socket and any reconnects; the listener built here receives the
        // first attempt's callbacks.
        retryRequest = new RetryRequest(request, createListener(), retryConfig);
        retryRequest.start();

    }

    private WebSocketListener createListener() {
        ListenerBinder listenerBinder = new ListenerBinder();
        listenerBinder.setListener(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                // After release, late frames from the socket are ignored.
                if (PAIASRConnection.this.disconnected) {
                    return;
                }
                // Frames are decrypted with the salt from onOpen; without one they are read as
                // plain JSON.
                String res = decrypt(bytes.utf8(), PAIASRConnection.this.salt);
                JSONObject resObject = JSON.build(res);
                if (resObject != null) {
                    int eventCode = resObject.optInt("event");
                    String payload = resObject.optString("payload");
                    DebugLogger.debug("PAIASRConnection", "asr conn receive event code = " + eventCode);
                    switch (eventCode) {
                        case -2:
                            // Event -2 is answered with event 1 carrying the config JSON.
                            PAIASRConnection.this.webSocket.send(buildEvent(1, buildConfigJson()));
                            break;
                        case 50:
                            // 150 表示识别已开始
                            PAIASRConnection.this.status = 150;
                            PAIASRConnection.this.wsResult = 1;
                            handler.post(this::notifyStart);
                            // Audio starts flowing only now; chunks queued before this wait in
                            // messageQueue.
                            sendQueuedMessages();
                            break;
                        case -99:
                            endStatus = 6;
                            // The same event ends a started session normally (onEnd 10001) but,
                            // before start, is read as an error whose details come from the
                            // payload.
                            if (PAIASRConnection.this.status == 150) {
                                handler.post(this::notifyRecognitionEnd);
                                release();
                            } else {
                                CommResponse comm = new CommResponse();
                                try {
                                    JSONObject json = new JSONObject(payload);
                                    comm.parseComm(json);
                                } catch (JSONException ignored) {
                                    // An unparsable payload leaves comm at its "invalid
                                    // response" error (-1), which reaches the listener.
                                }
                                handler.post(() -> notifyCommError(comm));
                                release();
                            }
                            break;
                        case -98:
                            endStatus = 7;
                            // A -98 may reconnect if RetryRequest allows it; otherwise the
                            // listener gets error -8.
                            if (!disconnected && retryRequest != null && retryRequest.canRetry(eventCode)) {
                                DebugLogger.debug("PAIASRConnection", "can retry event = " + eventCode);
                                // Order matters: the old binder is disabled and state reset,
                                // closing the old socket, before the retry gets a freshly built
                                // listener.
                                listenerBinder.setEnabled(false);
                                resetState();
                                retryRequest.retry(eventCode, createListener());
                            } else {
                                handler.post(() -> notifyTimeoutError());
                                release();
                            }
                            break;
                        case 51:
                            // Event 51 ends the session without any listener callback.
                            status = eventCode;
                            release();
                            break;
                        case 352:
                            PAIAsrResponse response = parseResponse(res);
                            if (response == null) {
                                handleClose();
                            } else {
                                handler.post(() -> notifyMessage(response));
                                // A negative sequence marks the final result: it is delivered
                                // first, then onEnd 10000, both posted in that order to the main
                                // thread.
                                if (response.getSequence() < 0) {
                                    handler.post(() -> notifyFinished());
                                    endStatus = 1;
                                    release();
                                }
                            }
                            break;
                        case -3:
                            status = eventCode;
                            wsResult = 3;
                            handler.post(() -> notifyParamError());
                            release();
                            break;
                        default:
                            if (!disconnected && retryRequest != null && retryRequest.canRetry(eventCode)) {
                                DebugLogger.debug("PAIASRConnection", "can retry event = " + eventCode);
                                listenerBinder.setEnabled(false);
                                resetState();
                                retryRequest.retry(eventCode, createListener());
                            } else {
                                handleClose();
                            }
                            break;
                    }
                } else {
                    // A frame that is not JSON also ends the session through handleClose.
                    handleClose();
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                PAIASRConnection.this.webSocket = webSocket;
                // logId is later given to the listener as the request id in onStart.
                logId = response.header("X-Tt-Logid", "");
                // salt must be set before the first send below, so the -1 event is already
                // encrypted when the header is present.
                salt = response.header("X-Salt");
                // Connection cost is measured from the first chunk; e.g. chunk at 200 ms and open
                // at 650 ms gives 450.
                wsConnCost = System.currentTimeMillis() - startTime;
                PAIASRConnection.this.webSocket.send(buildEvent(-1, buildCommonParams()));
                DebugLogger.debug("PAIASRConnection", "PAIASRConnection onOpen: logId = " + logId);
            }

            private void notifyMessage(PAIAsrResponse response) {
                listener.onMessage(response);
            }

            private void notifyRecognitionEnd() {
                listener.onEnd(new WSEndStatus(10001));
            }

            private void notifyFinished() {
                listener.onEnd(new WSEndStatus(10000));
            }

            private void notifyStart() {
                listener.onStart(new PAIOthers().setRequestId(logId));
            }

            private void notifyParamError() {
                listener.onError(PAIError.build(-6, "web socket params error"));
            }

            private void notifyCommError(CommResponse comm) {
                listener.onError(comm.getError());
            }
            private void notifyTimeoutError() {
                listener.onError(PAIError.build(-8, PAIError.msg(-8)));
            }
        });
        return listenerBinder;
    }

    /**
     * 发送uplink的消息，包括录音
     */
    private void sendQueuedMessages() {
        // The socket whose start event began this sender; a retry replaces it.
        final WebSocket socket = webSocket;
        // 查询队列中是否有需要发送的消息
        TTExecutor.get().executeDefaultTask(new TTRunnable() {
            @Override
            public void run() {
                // One sender at a time: after a retry, the new socket's sender waits here until
                // the old one has handed back the chunk it holds.
                synchronized (messageQueue) {
                    try {
                        // 阻塞等待
                        PAIASRMessage message = messageQueue.take();
                        // 后续还有消息
                        while (message != null && message.hasMore && !disconnected && webSocket == socket) {
                            // Each chunk with more to follow goes out with event_flag 0; e.g.
                            // queued A, B (more) and C (last) send A and B here, and the loop
                            // stops at C.
                            socket.send(buildAudioMessage(message));
                            message = messageQueue.take();
                        }
                        // After a reset or release the field no longer matches the captured
                        // socket, so nothing more is sent on the old one.
                        if (webSocket != socket) {
                            // Retried or ended: the chunk goes back to the front for the next
                            // socket's sender.
                            messageQueue.putFirst(message);
                        } else if (message != null && !disconnected) {
                            // 最后一条消息
                            socket.send(buildAudioMessage(message));
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Returns null when the frame or its payload cannot be parsed, or the payload is not JSON.
     */
    private PAIAsrResponse parseResponse(String json) {
        try {
            JSONObject jsonObject = JSON.build(json);
            if (jsonObject != null) {
                Gson gson = new Gson();
                // The result sits two levels down: the frame's payload is itself a JSON string
                // whose data field holds the PAIAsrResponse.
                JSONObject dataJson = JSON.build(jsonObject.optString("payload"));
                return dataJson == null ? null : gson.fromJson(dataJson.optString("data"), PAIAsrResponse.class);
            }
            return null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Frames take the form event plus payload, where payload is the data JSON nested as a string,
     * not an object, and is left out when data is null.
     */
    private String buildEvent(int eventCode, JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put("event", eventCode);
            if (data != null) {
                object.put("payload", data.toString());
            }
        } catch (JSONException ignored) {
        }
        DebugLogger.debug("PAIASRConnection", "PAIASRConnection send event code = " + eventCode);
        // Encrypted only when a salt arrived in onOpen.
        return encrypt(object.toString(), salt);
    }

    private String buildAudioMessage(PAIASRMessage msg) {
        JSONObject object = new JSONObject();
        try {
            object.put("event", 200);
            // event_flag is 0 for chunks with more to follow and 1 for the last one.
            if (msg.hasMore) {
                object.put("event_flag", 0);
            } else {
                object.put("event_flag", 1);
            }
            // Audio bytes travel as base64 text inside the payload string; Base64.DEFAULT also
            // inserts line breaks every 76 characters.
            object.put("payload", new JSONObject().put("binary_data_base64", Base64.encodeToString(msg.data, Base64.DEFAULT)).toString());
        } catch (JSONException ignored) {
        }
        return encrypt(object.toString(), salt);
    }

    /**
     * Returns the input unchanged when no salt is known, matching encrypt below.
     */
    private String decrypt(String data, String salt) {
        if (!TextUtils.isEmpty(salt)) {
            return KeyUtils.decryptWithDefaultKey(data, salt);
        }
        return data;
    }

    private String encrypt(String data, String salt) {
        if (!TextUtils.isEmpty(salt)) {
           return KeyUtils.encrypt(data, salt);
        }
        return data;
    }
}

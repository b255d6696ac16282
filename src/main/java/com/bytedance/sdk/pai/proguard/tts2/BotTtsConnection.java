/*
 * Streams text chunks to a speech-synthesis WebSocket and turns the server's replies into
 * TtsListener callbacks, optionally playing the returned audio. enqueueRequest queues each chunk
 * and opens the connection on the first one. The listener from createRetryBuilder runs a handshake
 * (it sends event -1, and after the server's -2 it sends event 1), then sends the audio settings
 * when "speech.created" arrives. flushPendingRequests holds queued text back until
 * "speech.updated". Socket-thread results are posted to the main looper through innerListener,
 * which drives the audio player before forwarding to the caller's callback. Every terminal path
 * ends in disconnect, which sets closed so that later frames and failures are ignored.
 */
package com.bytedance.sdk.pai.proguard.tts2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import logging.Logger2;

import com.apm.insight.g;
import com.bytedance.sdk.ai_common.idl.model.CozeVoiceSynthesisRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeVoiceSynthesisResponse;
import com.bytedance.sdk.ai_common.idl.model.EventData;
import com.bytedance.sdk.commonsdk.api.utils.JSON;
import okio.ByteString;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.bytedance.sdk.djx.net.utils.AES;
import com.bytedance.sdk.pai.proguard.retry.RetryCall;
import com.bytedance.sdk.pai.proguard.retry.RetryCallBuilder;
import com.bytedance.sdk.pai.proguard.tts.TtsEndStatus;
import com.alralin.sdk.ai_common.api.AISdkManager;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.api.model.BotTTSConfig;
import com.alralin.sdk.ai_common.api.model.audio.AIAudioEncoding;
import com.alralin.sdk.ai_common.api.model.audio.AIAudioPlayerManager;
import com.alralin.sdk.ai_common.api.model.audio.IAIStreamAudioPlayer;

import app.ai.net.AiUrls;

import util.AesKeyUtil;
import util.JsonUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class BotTtsConnection {

    /**
     * Set in onOpen and cleared by disconnect. flushPendingRequests copies it to a local first
     * because another thread can null it in between.
     */
    private volatile WebSocket webSocket = null;
    IAIStreamAudioPlayer audioPlayer;
    /**
     * Set by stop() and checked only in innerListener.onStart, so stopping before synthesis starts
     * means no player is ever created.
     */
    boolean stopped = false;
    private volatile boolean accepting = true;
    /**
     * Becomes true when "speech.updated" arrives, which is also when onStart is posted.
     * failWithMessage, onFailure and the "error" and -99 paths read it: once it is true they
     * finish with onEnd and a TtsEndStatus, and before that they report onError.
     */
    private boolean finishedSpeaking = false;
    /**
     * Set only by disconnect. Once true, onMessage and onFailure do nothing, and
     * flushPendingRequests stops sending.
     */
    private volatile boolean closed = false;

    /**
     * Moves from 0 to 1 on the first accepted message and is never reset, so connect runs at most
     * once per instance.
     */
    private volatile int state = 0; // 0: idle, 1: connecting
    /**
     * flushPendingRequests sends only while this is "speech.updated" or "speech.audio.update".
     * Text queued before the settings are acknowledged therefore waits, and sending stops after
     * "speech.audio.completed".
     */
    private volatile String lastEventType = "";

    BotTTSConfig config;
    TtsListener callback;
    /**
     * Sits between the socket callbacks and the caller's callback. Each socket-driven notification
     * reaches it through mainHandler.
     */
    TtsListener innerListener = new TtsListener() {
        @Override
        public void onStart(AIOthers others) {
            // A player is created only when auto-play is on and stop() has not been called. Its
            // codec comes from the configured audio settings, and its playback changes come back
            // through forwardPlayback.
            if (config.isAutoPlay() && !stopped) {
                audioPlayer = AIAudioPlayerManager.INSTANCE.getAudioPlayer(AIAudioEncoding.fromValue(config.getAudioConfig().codec));
                audioPlayer.setPlaybackListener(this::forwardPlayback);
                audioPlayer.init();
                audioPlayer.play();
            }
            BotTtsConnection.this.callback.onStart(others);
            reportTTSOnStart(AiUrls.getVoiceSynthesisUrl());
        }

        @Override
        public void onEvent(TtsEvent event) {
            if (config.isAutoPlay() && audioPlayer != null) {
                if (event.getEventType().equals("speech.audio.update")) {
                    // Each non-empty delta is Base64 audio. It is decoded, enqueued and at once
                    // marked as a finished sentence, so every chunk can play on its own. Empty
                    // deltas skip the player but still reach the caller.
                    if (!event.getDelta().isEmpty()) {
                        audioPlayer.enqueue(Base64.decode(event.getDelta(), Base64.DEFAULT));
                        audioPlayer.sentenceComplete();
                    }
                } else if (event.getEventType().equals("speech.audio.completed")) {
                    audioPlayer.sentenceComplete();
                }
            }
            // awaitingFirstResponse is cleared right after the report, so this runs for the first
            // event only.
            if (awaitingFirstResponse && event != null) {
                reportTTSFirstResponse(AiUrls.getVoiceSynthesisUrl());
                awaitingFirstResponse = false;
            }
            BotTtsConnection.this.callback.onEvent(event);
        }

        @Override
        public void onEnd(TtsEndStatus status) {
            if (config.isAutoPlay() && audioPlayer != null) {
                // complete() is used instead of stop(), so audio already queued is not cut off
                // when the stream ends.
                audioPlayer.complete();
            }
            BotTtsConnection.this.callback.onEnd(status);
        }

        @Override
        public void onError(AIError error) {
            // With a player, it is stopped and released. Without one, onPlayback(false) is sent so
            // that the caller still receives a playback-stopped signal.
            if (audioPlayer != null) {
                audioPlayer.stop();
                audioPlayer.release();
            } else {
                BotTtsConnection.this.innerListener.onPlayback(false);
            }
            BotTtsConnection.this.callback.onError(error);
        }

        @Override
        public void onPlayback(Boolean isStart) {
            BotTtsConnection.this.callback.onPlayback(isStart);
        }

        // Adapts the player's Kotlin-style listener, which needs a Unit return. It goes back
        // through innerListener so that the caller's onPlayback receives the value.
        private Unit forwardPlayback(Boolean isStart) {
            BotTtsConnection.this.innerListener.onPlayback(isStart);
            return Unit.INSTANCE;
        }
    };

    /**
     * Reported as ws_result. It starts at 2, becomes 1 when the server answers the handshake with
     * event -2, and becomes 3 on event -3.
     */
    private int wsResultCode = 2;
    private final LinkedBlockingQueue<TtsMessage> pendingRequests = new LinkedBlockingQueue<>();
    /**
     * Socket callbacks arrive off the main thread, so listener notifications are posted here and
     * run on the main looper in the order they were posted.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Taken from the X-Tt-Logid header in onOpen (empty if the header is absent) and handed to the
     * caller inside onStart's AIOthers.
     */
    private String requestId = "";
    /**
     * Read from the X-Salt header in onOpen. When it is non-empty, every outgoing envelope is
     * encrypted and every incoming frame is decrypted with a key derived from it. When it is null
     * or empty, frames travel as plain text.
     */
    private String salt = null;

    /**
     * Set on the first accepted message. wsConnCost is the open time minus this value: queued at
     * 1000 ms and opened at 1250 ms gives a ws_conn_cost of 250.
     */
    private long startTime = 0;
    private long wsConnCost = 0;

    private final AtomicInteger msgSendCount = new AtomicInteger();
    /**
     * Reported as end_status. It stays 2 until a terminal path sets 1 (audio completed), 3
     * (failWithMessage), 5 (socket failure), 6 (event -99) or 8 (Coze "error" event).
     */
    private int endStatus = 2;
    private String errMsg = "";
    private boolean awaitingFirstResponse = true;
    /**
     * Created in connect and nulled by disconnect only after reportRequestEnd has read its retry
     * count.
     */
    private RetryCall retryCall;

    public BotTtsConnection(BotTTSConfig config, TtsListener callback) {
        this.config = config;
        this.callback = callback;
    }

    /**
     * Builds the event name and the relative path into JSON and passes them, with the event name,
     * to g.b.
     */
    private void reportTTSOnStart(String relativePath) {
        JSONObject params = new JSONObject();
        try {
            params.put("event_name", "sdk_coze_speech_on_start");
            params.put("relativePath", relativePath);
        } catch (JSONException ignored) {
        }
        g.b("sdk_coze_speech_on_start", params);
    }

    private void reportTTSFirstResponse(String relativePath) {
        JSONObject params = new JSONObject();
        try {
            params.put("event_name", "sdk_coze_speech_first_response");
            params.put("relativePath", relativePath);
        } catch (JSONException ignored) {
        }
        g.b("sdk_coze_speech_first_response", params);
    }

    /**
     * Gathers the timing and outcome figures for the whole request. Its only caller is disconnect,
     * which calls it before clearing retryCall. msg_send_cnt counts accepted enqueueRequest calls,
     * not frames actually sent.
     */
    private void reportRequestEnd() {

        JSONObject params = new JSONObject();
        try {
            params.put("event_name", "sdk_ws_request_end");
            params.put("relativePath", AiUrls.getVoiceSynthesisUrl());
            params.put("ws_conn_cost", wsConnCost);
            params.put("end_cost", System.currentTimeMillis() - startTime);
            params.put("msg_send_cnt", msgSendCount.get());
            params.put("ws_result", wsResultCode);
            params.put("end_status", endStatus);
            params.put("err_msg", errMsg);
            params.put("retry_cnt", retryCall != null ? retryCall.getRetryCount() : 0);
        } catch (JSONException ignored) {
        }
        Logger2.info("BotTTSConnection");
        g.b("sdk_ws_request_end", params);
    }

    /**
     * Copies the SDK's common parameters into JSON, skipping null or empty keys. The result is the
     * payload of both handshake envelopes (-1 and 1).
     */
    private JSONObject buildCommonParams() {
        Map<String, String> params = AISdkManager.getInstance().getNetConfig().getCommonParams();
        JSONObject json = new JSONObject();
        try {
            for (String key : params.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    json.put(key, params.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    private String generateRequestId() {
        return UUID.randomUUID().toString();
    }

    private void disconnect() {
        // The report comes first, while the counters and retryCall are still intact. Then the
        // socket is closed with normal-closure code 1000, and no more input is accepted.
        reportRequestEnd();
        closed = true;
        accepting = false;
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
        retryCall = null;
    }

    private void emitFailure(String reason) {
        // Used after onStart: the stream ends with status 10003 and the failure text.
        innerListener.onEnd(new TtsEndStatus(10003, reason));
    }

    private void emitError(String msg) {
        // Used before onStart: the failure surfaces as an AIError with code -2.
        innerListener.onError(AIError.build(-2, msg));
    }

    private RetryCallBuilder createRetryBuilder() {
        RetryCallBuilder builder = new RetryCallBuilder();
        // RetryCall attaches this listener to the socket. Every branch that finishes the request
        // sets endStatus or wsResultCode and errMsg first, then calls disconnect, then posts
        // notifications.
        builder.setListener(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                BotTtsConnection.this.webSocket = webSocket;
                requestId = response.header("X-Tt-Logid", "");
                // salt is assigned before the send below, so the first envelope is already
                // encrypted when the server supplies a salt.
                salt = response.header("X-Salt");
                wsConnCost = System.currentTimeMillis() - startTime;
                // The handshake starts with event -1 carrying the common parameters. The server's
                // -2 reply triggers the second step.
                BotTtsConnection.this.webSocket.send(buildEnvelope(-1, buildCommonParams().toString(), null));
                Logger2.info("BotTTSConnection");
            }


            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                // Frames that arrive after disconnect are dropped, so nothing follows a terminal
                // callback.
                if (closed) {
                    return;
                }

                // If decryption yields no bytes, an empty string is passed on to JSON.build.
                String decrypted = decryptPayload(bytes.utf8(), salt);
                JSONObject json = JSON.build(decrypted);
                if (json != null) {

                    // The outer envelope has an integer "event" that selects the stage and a
                    // string "payload".
                    int event = json.optInt("event");
                    String data = json.optString("payload");
                    Logger2.info("BotTTSConnection");
                    switch (event) {
                        case -2:
                            // Handshake acknowledged. The reply repeats the common parameters
                            // under event 1.
                            wsResultCode = 1;
                            BotTtsConnection.this.webSocket.send(buildEnvelope(1, buildCommonParams().toString(), null));
                            break;

                        case -101:
                            // A -101 payload is JSON whose "data" string holds the Coze event,
                            // which is parsed into CozeVoiceSynthesisResponse.
                            JSONObject jObj = JSON.build(data);
                            if (jObj == null) {
                                failWithMessage("data is null");
                                return;
                            }
                            CozeVoiceSynthesisResponse cozeRsp = JsonUtil.fromJson(jObj.optString("data"), CozeVoiceSynthesisResponse.class);
                            if (cozeRsp != null) {
                                Logger2.info("BotTTSConnection");
                                switch (cozeRsp.eventType) {
                                    case "speech.created":
                                        lastEventType = cozeRsp.eventType;
                                        // The session exists: send the audio settings. Text stays
                                        // queued because flushPendingRequests does not yet pass
                                        // its gate.
                                        BotTtsConnection.this.webSocket.send(BotTtsConnection.this.buildSpeechUpdateRequest());
                                        break;
                                    case "speech.updated":
                                        lastEventType = cozeRsp.eventType;
                                        // The settings are accepted: post onStart with the request
                                        // id, then set the flag and start sending queued text.
                                        mainHandler.post(() -> emitRequestId());
                                        BotTtsConnection.this.finishedSpeaking = true;
                                        flushPendingRequests();
                                        break;
                                    case "speech.audio.update":
                                        lastEventType = cozeRsp.eventType;
                                        if (cozeRsp.data == null) {
                                            failWithMessage("coze rsp data is null");
                                        } else {
                                            mainHandler.post(() -> emitDelta(cozeRsp));
                                        }
                                        break;
                                    case "input_text_buffer.completed":
                                        // Ignored on purpose. lastEventType is left unchanged, so
                                        // flushing keeps working.
                                        break;
                                    case "speech.audio.completed":
                                        // Both posts are queued before disconnect runs on this
                                        // thread. The caller therefore sees the final event with
                                        // an empty delta and then onEnd(10000), and closed is
                                        // already set by then.
                                        endStatus = 1;
                                        lastEventType = cozeRsp.eventType;
                                        mainHandler.post(() -> emitMessage(cozeRsp));
                                        mainHandler.post(() -> emitCompleted());
                                        disconnect();
                                        break;
                                    case "error":
                                        endStatus = 8;
                                        // For example, data with code 4000 and msg "bad" gives
                                        // "code = 4000,msg = bad".
                                        String cozeErrMsg = cozeRsp.data != null ? "code = " + cozeRsp.data.code + ",msg = " + cozeRsp.data.msg : "coze rsp data is null";
                                        errMsg = cozeErrMsg;
                                        if (finishedSpeaking) {
                                            mainHandler.post(() -> emitServerErrorEnd());
                                        } else {
                                            mainHandler.post(() -> emitServerError());
                                        }
                                        disconnect();
                                        break;
                                    default:
                                        failWithMessage("unknown event type = " + cozeRsp.eventType);
                                        break;
                                }
                            } else {
                                failWithMessage("coze response is null");
                            }
                            break;

                        case -3:
                            // Rejected parameters always become onError with code -6, whether or
                            // not onStart has been posted.
                            wsResultCode = 3;
                            mainHandler.post(() -> emitParamsError());
                            disconnect();
                            break;

                        case -99:
                            endStatus = 6;
                            jObj = JSON.build(data);
                            if (jObj == null) {
                                failWithMessage("data is null");
                                return;
                            }
                            // The payload's "msg" becomes errMsg. The outcome is onEnd(10001)
                            // after onStart, or onError 9999 before it.
                            errMsg = jObj.optString("msg", "");
                            if (finishedSpeaking) {
                                mainHandler.post(() -> emitInterruptedWithMsg());
                            } else {
                                mainHandler.post(() -> emitStatusError());
                            }
                            disconnect();
                            break;

                        default:
                            failWithMessage("unknown event code = " + event);
                            break;
                    }
                } else {
                    failWithMessage("json parse error");
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                Logger2.error();
                // Skipped after disconnect, so a close the code itself started raises no error.
                // Otherwise disconnect runs first, so the report goes out and closed is set before
                // notifying.
                if (!closed) {
                    endStatus = 5;
                    errMsg = t.toString();
                    disconnect();
                    if (finishedSpeaking) {
                        mainHandler.post(() -> emitInterrupted());
                    } else {
                        // The message becomes AIError.msg(-4) followed by ",end status code = 5",
                        // because endStatus was set just above.
                        AIError error = AIError.build(-4, AIError.msg(-4) + ",end status code = " + endStatus);
                        mainHandler.post(() -> emitError(error));
                    }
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

            private void emitParamsError() {
                innerListener.onError(AIError.build(-6, "web socket params error"));
            }

            private void emitRequestId() {
                innerListener.onStart(new AIOthers().setRequestId(requestId));
            }

            private void emitServerError() {
                innerListener.onError(AIError.build(9999, errMsg));
            }

            private void emitError(AIError error) {
                innerListener.onError(error);
            }

            private void emitStatusError() {
                innerListener.onError(AIError.build(9999, errMsg));
            }

            private void emitCompleted() {
                innerListener.onEnd(new TtsEndStatus(10000));
            }

            private void emitInterrupted() {
                innerListener.onEnd(new TtsEndStatus(10001));
            }

            private void emitInterruptedWithMsg() {
                innerListener.onEnd(new TtsEndStatus(10001, errMsg));
            }

            private void emitServerErrorEnd() {
                innerListener.onEnd(new TtsEndStatus(10005, errMsg));
            }

            private void emitMessage(CozeVoiceSynthesisResponse cozeRsp) {
                // The empty delta means innerListener enqueues no audio but still marks the
                // sentence complete on the player.
                innerListener.onEvent(new TtsEvent(cozeRsp.eventType, ""));
            }

            private void emitDelta(CozeVoiceSynthesisResponse cozeRsp) {
                // Posted only after the data null check in onMessage, so data is non-null here.
                innerListener.onEvent(new TtsEvent(cozeRsp.eventType, cozeRsp.data.delta));
            }
        });
        return builder;
    }

    private void connect() {
        // The WebSocket common parameters are added as query parameters, with empty keys skipped.
        // RetryCall receives the GET request, the listener builder and the configured retry
        // policy.
        String url = AiUrls.getVoiceSynthesisUrl();
        Logger2.debug(url);
        Map<String, String> commonParams = AISdkManager.getInstance().getNetConfig().getWSCommonParams();
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (String key : commonParams.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                urlBuilder.addQueryParameter(key, commonParams.get(key));
            }
        }
        Request request = new Request.Builder().get().url(urlBuilder.build()).build();
        retryCall = new RetryCall(request, createRetryBuilder(), config.getRetryConfig());
        retryCall.start();
    }

    public void enqueueRequest(TtsMessage message) {
        // Null messages are dropped. So is all input once a final chunk has been queued or the
        // connection has ended.
        if (message == null || !accepting) {
            return;
        }
        pendingRequests.offer(message);
        if (state == 0) {
            state = 1;
            startTime = System.currentTimeMillis();
            connect();
        }
        // After a message with hasMore false, enqueueRequest ignores every later message, and
        // so does any call made after disconnect().
        if (!message.hasMore) {
            accepting = false;
        }
        // Counts every accepted message, including those queued before the socket opens.
        msgSendCount.addAndGet(1);

        // Attempted on every call but sends nothing until the server has acknowledged the speech
        // settings.
        flushPendingRequests();
    }

    private void failWithMessage(String msg) {
        Logger2.info("BotTTSConnection");
        // Local failure: endStatus 3 and errMsg are set before disconnect so that the report
        // carries them. The caller then gets onEnd(10003) or onError -2, depending on
        // finishedSpeaking.
        endStatus = 3;
        errMsg = msg;
        disconnect();
        if (finishedSpeaking) {
            mainHandler.post(() -> emitFailure(msg));
        } else {
            mainHandler.post(() -> emitError(msg));
        }
    }

    /**
     * A null data becomes an empty payload. Keys in extras are merged at the top level and can
     * overwrite "event" or "payload".
     */
    private String buildEnvelope(int event, String data, JSONObject extras) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put("event", event);
            if (data != null) {
                envelope.put("payload", data);
            } else {
                envelope.put("payload", "");
            }
            if (extras != null) {
                for (Iterator<String> it = extras.keys(); it.hasNext(); ) {
                    String key = it.next();
                    envelope.put(key, extras.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        Logger2.info("BotTTSConnection");
        // The whole serialized envelope is encrypted, not just the payload.
        return encryptPayload(envelope.toString(), salt);
    }

    private String buildAppendRequest(String text) {
        CozeVoiceSynthesisRequest request = new CozeVoiceSynthesisRequest();
        // Each append, complete and update request gets a fresh random id and travels inside an
        // event -100 envelope.
        request.id = generateRequestId();
        request.eventType = "input_text_buffer.append";
        request.data = new EventData();
        request.data.delta = text;
        return buildEnvelope(-100, JsonUtil.toJson(request), null);
    }

    private String buildCompleteRequest() {
        CozeVoiceSynthesisRequest request = new CozeVoiceSynthesisRequest();
        request.id = generateRequestId();
        request.eventType = "input_text_buffer.complete";
        return buildEnvelope(-100, JsonUtil.toJson(request), null);
    }

    private String buildSpeechUpdateRequest() {
        CozeVoiceSynthesisRequest request = new CozeVoiceSynthesisRequest();
        request.id = generateRequestId();
        request.eventType = "speech.update";
        request.data = new EventData();
        request.data.outputAudio = config.getAudioConfig();
        return buildEnvelope(-100, JsonUtil.toJson(request), null);
    }
    /**
     * Synchronized because enqueueRequest calls it on the caller's thread and onMessage calls it
     * on the socket thread, and both drain the same queue.
     */
    private synchronized void flushPendingRequests() {
        if (!lastEventType.equals("speech.updated") && !lastEventType.equals("speech.audio.update")) {
            return;
        }
        while (!pendingRequests.isEmpty()) {
            TtsMessage next = pendingRequests.poll();
            WebSocket ws = webSocket;
            // A polled message is discarded, not put back, when the connection is closed or the
            // socket is gone.
            if (next != null && !closed && ws != null) {
                Logger2.info("BotTTSConnection");
                ws.send(buildAppendRequest(next.getDelta()));
                // A message whose hasMore is false is followed by "input_text_buffer.complete".
                // This matches enqueueRequest, which stops accepting further messages after such a
                // chunk.
                if (!next.hasMore) {
                    ws.send(buildCompleteRequest());
                }
            }
        }
    }

    private String encryptPayload(String plain, String salt) {
        // With a salt, the key is derived from it, and the AES output is Base64-encoded so it can
        // be sent as a text frame.
        if (!TextUtils.isEmpty(salt)) {
            String key = AesKeyUtil.deriveKey(salt);
            byte[] encrypted = AES.encrypt(plain, key);
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        }
        return plain;
    }

    private String decryptPayload(String cipher, String salt) {
        // Mirrors encryptPayload: Base64-decode, then AES-decrypt with the same salt-derived key.
        // A null result becomes an empty string.
        if (!TextUtils.isEmpty(salt)) {
            String key = AesKeyUtil.deriveKey(salt);
            byte[] decoded = Base64.decode(cipher, Base64.DEFAULT);
            byte[] decrypted = AES.decrypt(decoded, key);
            if (decrypted != null) {
                return new String(decrypted);
            }
            return "";
        }
        return cipher;
    }

    /**
     * Affects only local playback. The connection and the listener callbacks carry on.
     */
    public void stop() {
        stopped = true;
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
    }
}

/*
 * Handles socket events for one BotAsrConnection and drives its protocol. onOpen stores the
 * socket, request id, and salt, then sends the client params as event -1. onMessage decrypts each
 * binary frame and reads its event code and payload. Depending on the event, it replies, moves the
 * session forward, or ends it with an end status and a close. Every report to the connection's
 * innerListener is posted to the main-thread handler. Frames and failures that arrive after the
 * connection is closed are ignored.
 */
package com.bytedance.sdk.pai.proguard.speech;

import logging.Logger2;

import com.bytedance.sdk.ai_common.idl.model.CozeASRResponse;
import com.bytedance.sdk.commonsdk.api.utils.JSON;
import okio.ByteString;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.bytedance.sdk.pai.proguard.tts.TtsEndStatus;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;

import util.JsonUtil;

import org.json.JSONObject;

class BotAsrWebSocketListener extends WebSocketListener {
    final BotAsrConnection connection;

    public BotAsrWebSocketListener(BotAsrConnection connection) {
        super();
        this.connection = connection;
    }

    /**
     * Entry points for DispatchRunnable, which cannot reach the private report methods.
     */
    static void dispatchCancelled(BotAsrWebSocketListener listener) {
        listener.reportCancelled();
    }

    static void dispatchParamsError(BotAsrWebSocketListener listener) {
        listener.reportParamsError();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
    }

    /**
     * A failure before close sets end status 5, closes the connection, and reports. Once the
     * session is live, the report is a 10001 end event; otherwise it is error -4 with the status
     * appended, which ends in ",end status code = 5".
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        boolean isClosed = BotAsrConnection.isClosed(connection);
        String body = t.toString();
        String header = "";
        if (response != null) {
            header = response.toString();
        }
        Logger2.error();
        if (BotAsrConnection.isClosed(connection)) {
            return;
        }
        connection.endStatus = 5;
        connection.errMessage = t.toString();
        connection.closeConnection();
        if (BotAsrConnection.isOnMainThread(connection)) {
            connection.mainHandler.post(new DispatchRunnable(this, 1));
        } else {
            AIError error = AIError.build(-4, AIError.msg(-4) + ",end status code = " + BotAsrConnection.getEndStatus(connection));
            connection.mainHandler.post(() -> forwardError(error));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        if (BotAsrConnection.isClosed(connection)) {
            return;
        }
        // Frames are binary. Their UTF-8 text is decrypted with the salt from onOpen, or read as
        // plain text when there is no salt.
        String payload = connection.decryptText(bytes.utf8(), BotAsrConnection.getSalt(connection));
        JSONObject json = JSON.build(payload);
        if (json == null) {

            connection.failWith("json parse error");
            return;
        }
        // optInt gives 0 when event is missing; that value falls to the default branch and fails
        // the session.
        int event = json.optInt("event");
        String data = json.optString("payload");

        Logger2.debug("BotASRConnection");
        switch (event) {
            // Sets ws_result to 3, posts a params error through DispatchRunnable type 0, and
            // closes the connection.
            case -3:
                connection.setState(event);
                connection.setWsResult(3);
                connection.mainHandler.post(new DispatchRunnable(this, 0));
                connection.closeConnection();
                break;
            // Sets ws_result to 1 and sends the common params again, this time as event 1.
            case -2:
                connection.setState(event);
                connection.setWsResult(1);
                connection.webSocket.send(connection.buildEnvelope(1, connection.buildCommonParams().toString(), null));
                break;
            // Sets end status 6 and stores the server's msg. Once live, this is reported as a
            // 10001 end event carrying that message; otherwise it is reported as error 9999.
            case -99: {
                connection.endStatus = 6;
                JSONObject dataJson = JSON.build(data);
                if (dataJson == null) {
                    connection.failWith("data is null");
                    return;
                }
                connection.errMessage = dataJson.optString("msg", "");
                if (BotAsrConnection.isOnMainThread(connection)) {
                    connection.mainHandler.post(() -> reportCancelledWithMessage());
                } else {
                    connection.mainHandler.post(() -> reportFailureAfterError());
                }
                connection.closeConnection();
                break;
            }
            // Carries the recognition events. payload is JSON, and its data field holds the
            // response JSON as a string.
            case -101: {

                connection.setState(event);
                JSONObject dataJson = JSON.build(data);
                if (dataJson == null) {
                    connection.failWith("data is null");
                    return;
                }
                CozeASRResponse rsp = JsonUtil.fromJson(dataJson.optString("data"), CozeASRResponse.class);
                if (rsp == null) {
                    connection.failWith("coze response is null");
                    return;
                }
                Logger2.debug("BotASRConnection");
                switch (rsp.eventType) {
                    // Replies with the input-audio settings; audio still waits until
                    // transcriptions.updated arrives.
                    case "transcriptions.created": {
                        connection.setEventName(rsp.eventType);
                        connection.webSocket.send(connection.sendAudioUpdate());
                        break;
                    }
                    // Opens the audio gate in order: eventName now matches flushQueue's check, the
                    // request id is reported, later failures become end events, and the queued
                    // chunks are flushed.
                    case "transcriptions.updated":
                        connection.setEventName(rsp.eventType);
                        connection.mainHandler.post(() -> reportRequestId());
                        connection.setOnMainThread(true);
                        connection.flushQueue();
                        break;
                    // Each partial transcript is posted as a result with its content text.
                    // eventName stays inside the gate, so later chunks keep flowing.
                    case "transcriptions.message.update":
                        connection.setEventName(rsp.eventType);
                        if (rsp.data == null) {
                            connection.failWith("coze rsp data is null");
                            return;
                        }
                        String inputAudio = rsp.data.content;
                        Logger2.debug("BotASRConnection");
                        connection.mainHandler.post(() -> onTranscription(rsp));
                        break;
                    // Normal end: status 1, then an empty final result and end event 10000 are
                    // posted in that order, and the connection closes.
                    case "transcriptions.message.completed":
                        connection.endStatus = 1;
                        connection.setEventName(rsp.eventType);
                        connection.mainHandler.post(() -> reportEmptyResult());
                        connection.mainHandler.post(() -> reportFinished());
                        connection.closeConnection();
                        break;
                    // Acknowledges complete and changes nothing; the session continues until
                    // transcriptions.message.completed arrives.
                    case "input_audio_buffer.completed":
                        break;
                    // Reply to clear: status 9, with the same empty result and 10000 event that
                    // completion sends.
                    case "input_audio_buffer.cleared":
                        connection.endStatus = 9;
                        connection.setEventName(rsp.eventType);
                        connection.mainHandler.post(() -> reportEmptyResultAfterClear());
                        connection.mainHandler.post(() -> reportFinishedAfterClear());
                        connection.closeConnection();
                        break;
                    // Server error: status 8 and a message of the form "code = X,msg = Y". Once
                    // live, it is reported as end event 10005; otherwise as error 9999.
                    case "error":
                        connection.endStatus = 8;
                        connection.errMessage = rsp.data != null ? "code = " + rsp.data.code + "," + "msg = " + rsp.data.msg : "coze rsp data is null";
                        if (BotAsrConnection.isOnMainThread(connection)) {
                            connection.mainHandler.post(() -> reportStopped());
                        } else {
                            connection.mainHandler.post(() -> reportFailure());
                        }
                        connection.closeConnection();
                        break;
                    // Unknown event types, like unknown event codes below, end the session through
                    // failWith with status 3.
                    default:
                        connection.failWith("unknown event type = " + rsp.eventType);
                        break;
                }
                break;
            }
            default:
                connection.failWith("unknown event code = " + event);
                break;
        }
    }

    /**
     * connCost is the time from the first enqueued chunk until the socket opens. The salt is
     * stored before the client params are built, so this first message is already encrypted when a
     * salt came back; a missing salt stays null.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        connection.webSocket = webSocket;
        connection.setRequestId(response.header("X-Tt-Logid", ""));
        connection.setSalt(response.header("X-Salt"));
        long startTime = connection.getStartTime();
        connection.connCost = System.currentTimeMillis() - startTime;
        JSONObject clientParams = connection.buildCommonParams();
        connection.webSocket.send(connection.buildEnvelope(-1, clientParams.toString(), null));
        String requestId = BotAsrConnection.getRequestId(connection);
        Logger2.debug("BotASRConnection");
    }

    /**
     * The report methods below run on the main thread and only call innerListener. Any message is
     * read from the connection when they run, not when they were posted.
     */
    private void reportFailure() {
        connection.innerListener.onError(AIError.build(9999, BotAsrConnection.getErrMessage(connection)));
    }

    private void onTranscription(CozeASRResponse rsp) {
        connection.innerListener.onResult(new AsrResult(true, rsp.data.content));
    }

    private void reportStopped() {
        connection.innerListener.onEvent(new TtsEndStatus(10005, BotAsrConnection.getErrMessage(connection)));
    }

    private void reportFinished() {
        connection.innerListener.onEvent(new TtsEndStatus(10000));
    }

    private void reportEmptyResult() {
        connection.innerListener.onResult(new AsrResult(false, ""));
    }

    private void reportFinishedAfterClear() {
        connection.innerListener.onEvent(new TtsEndStatus(10000));
    }

    private void reportEmptyResultAfterClear() {
        connection.innerListener.onResult(new AsrResult(false, ""));
    }

    private void reportRequestId() {
        connection.innerListener.onOthers(new AIOthers().setRequestId(BotAsrConnection.getRequestId(connection)));
    }

    private void reportFailureAfterError() {
        connection.innerListener.onError(AIError.build(9999, BotAsrConnection.getErrMessage(connection)));
    }

    private void reportParamsError() {
        connection.innerListener.onError(AIError.build(-6, "web socket params error"));
    }

    private void reportCancelled() {
        connection.innerListener.onEvent(new TtsEndStatus(10001));
    }

    private void reportCancelledWithMessage() {
        connection.innerListener.onEvent(new TtsEndStatus(10001, BotAsrConnection.getErrMessage(connection)));
    }

    private void forwardError(AIError error) {
        connection.innerListener.onError(error);
    }
}

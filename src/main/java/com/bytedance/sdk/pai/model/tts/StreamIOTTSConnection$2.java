/*
 * Handles the socket callbacks of one TTS session attempt. onOpen stores the socket, log id and
 * salt and sends the common parameters; onMessage decodes each frame, reads its event code, and
 * updates the owning connection's state, report fields and message flow. Results reach the caller
 * as work posted to the connection's main-thread handler, or through the private notify methods,
 * which turn each outcome into onStart, onMessage, onEnd or onError on the connection's
 * completionsListener. All shared state lives in the connection and is reached through its static
 * accessors. Once closeConnection has set the ended flag, later frames are ignored. A retryable
 * error switches off this listener's binder and hands the retry task a fresh listener instead of
 * ending the session.
 */
package com.bytedance.sdk.pai.model.tts;

import okio.ByteString;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.proguard.response.CommResponse;
import com.bytedance.sdk.pai.proguard.api.ListenerBinder;
import com.bytedance.sdk.pai.utils.DebugLogger;
import com.bytedance.sdk.commonsdk.api.utils.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is paired with the ListenerBinder that createSessionCallback made for it. Before a
 * retry, this listener calls setActive(false) on its own binder, and the retry receives a brand
 * new pair, so every attempt has its own listener.
 */
class StreamIOTTSConnection$2 extends StreamIOTTSConnection.StreamIOOkListener {
    final StreamIOTTSConnection connection;
    final ListenerBinder listenerBinder;

    public StreamIOTTSConnection$2(StreamIOTTSConnection connection, ListenerBinder listenerBinder) {
        this.connection = connection;
        this.listenerBinder = listenerBinder;
    }

    /**
     * These static forwarders let other classes in the package that hold this listener, such as
     * the runnables posted to mainHandler, reach the private notify methods; each one only makes
     * the call.
     */
    public static void endNormal(StreamIOTTSConnection$2 listener) {
        listener.notifyEndNormal();
    }

    public static void notifyStartOf(StreamIOTTSConnection$2 listener) {
        listener.notifyStart();
    }

    public static void notifySentenceStartOf(StreamIOTTSConnection$2 listener) {
        listener.notifySentenceStart();
    }

    public static void notifySessionFailedOf(StreamIOTTSConnection$2 listener) {
        listener.notifySessionFailed();
    }

    public static void endAbnormal(StreamIOTTSConnection$2 listener) {
        listener.notifyEndAbnormal();
    }

    public static void notifyTimeoutErrorOf(StreamIOTTSConnection$2 listener) {
        listener.notifyTimeoutError();
    }

    public static void notifyConnectFailedOf(StreamIOTTSConnection$2 listener) {
        listener.notifyConnectFailed();
    }

    public static void notifyParamsErrorOf(StreamIOTTSConnection$2 listener) {
        listener.notifyParamsError();
    }

    public static void notifyConnectionEndOf(StreamIOTTSConnection$2 listener) {
        listener.notifyConnectionEnd();
    }

    public static void response(StreamIOTTSConnection$2 listener, PAITTSSpeechModel speechModel) {
        listener.notifyResponse(speechModel);
    }

    public static void sentenceEnd(StreamIOTTSConnection$2 listener) {
        listener.notifySentenceEnd();
    }

    /**
     * The StreamIOOkListener hooks call the notify methods directly on the calling thread; unlike
     * the event paths in onMessage, they do not go through mainHandler.
     */
    @Override
    void start() {
        notifyStart();
    }

    @Override
    void endFromClose() {
        notifyConnectionEnd();
    }

    @Override
    void paramsError() {
        notifyParamsError();
    }

    @Override
    void sessionFailed() {
        notifySessionFailed();
    }

    @Override
    void sentenceStart() {
        notifySentenceStart();
    }

    @Override
    void timeoutError() {
        notifyTimeoutError();
    }

    @Override
    void connectFailed() {
        notifyConnectFailed();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket ws, Throwable t, Response response) {
        super.onFailure(ws, t, response);
        // The log line is built before the ended check, so a failure is logged even when it
        // triggers no callback.
        StringBuilder sb = new StringBuilder();
        sb.append("on Failure, isEnd = ");
        sb.append(StreamIOTTSConnection.isEnded(connection));
        sb.append(" throwable =  ");
        sb.append(t.toString());
        sb.append(" ,response = ");
        sb.append(response != null ? response.toString() : null);
        DebugLogger.info("StreamIOTTSConnection", sb.toString());
        // After closeConnection or endSession has run, a failure is only logged, so the caller
        // gets no second terminal callback from it.
        if (StreamIOTTSConnection.isEnded(connection)) {
            return;
        }
        // End status 5 must be set before closeConnection, because closeConnection writes the
        // request-end report first and that report reads endStatus.
        StreamIOTTSConnection.setEndStatus(connection, 5);
        StreamIOTTSConnection.closeConnectionOf(connection);
        // State 1 is set by sendTTSMessage and by resetSession, and it stays until onMessage
        // stores an event code, so this branch covers failures before the server answered. The
        // error text is PAIError.msg(-4) followed by ",end status code = 5". Any other state posts
        // StreamIOListenerRunnable with argument 1.
        if (StreamIOTTSConnection.getState(connection) == 1) {
            PAIError error = PAIError.build(-4, PAIError.msg(-4) + ",end status code = " + StreamIOTTSConnection.getEndStatus(connection));
            connection.mainHandler.post(() -> notifyError(error));
        } else {
            connection.mainHandler.post(new StreamIOListenerRunnable(this, 1));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        // Frames that arrive after the connection has ended are dropped without being decoded.
        if (StreamIOTTSConnection.isEnded(connection)) {
            return;
        }
        // The salt comes from the X-Salt header stored in onOpen; with an empty or missing salt,
        // decodeText hands the text back unchanged.
        String rawData = StreamIOTTSConnection.decodeTextOf(connection, bytes.utf8(), StreamIOTTSConnection.getSalt(connection));
        JSONObject jsonObject = JSON.build(rawData);
        // If JSON.build returns null, the whole session ends through endSession, which records end
        // status 3 and closes the socket.
        if (jsonObject == null) {
            StreamIOTTSConnection.endSessionOf(connection);
            return;
        }
        // optInt gives 0 for a missing or non-numeric event, and 0 matches no case. Such a frame
        // therefore goes to the default branch, where it is retried if the retry task accepts code
        // 0 and ends the session otherwise.
        int eventNo = jsonObject.optInt("event");
        String payload = jsonObject.optString("payload");
        DebugLogger.debug("StreamIOTTSConnection", "StreamIOTTSConnection " + "receive event code = " + eventNo);
        switch (eventNo) {
            case -99:
                // End status 6 is stored before either branch closes the connection, so the report
                // carries it. If the session already reached state 150, a TtsReleaseJob is posted;
                // before that point, the payload is read as a CommResponse and its error goes to
                // onError.
                StreamIOTTSConnection.setEndStatus(connection, 6);
                if (StreamIOTTSConnection.getState(connection) == 150) {
                    connection.mainHandler.post(new TtsReleaseJob(this, 0));
                    StreamIOTTSConnection.closeConnectionOf(connection);
                } else {
                    CommResponse commResponse = new CommResponse<>();
                    try {
                        commResponse.parseComm(new JSONObject(payload));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    connection.mainHandler.post(() -> notifyResponseError(commResponse));
                    StreamIOTTSConnection.closeConnectionOf(connection);
                }
                break;
            case -98:
                StreamIOTTSConnection.setEndStatus(connection, 7);
                // The retry path needs the retry task, which closeConnection clears. It switches
                // off this listener's binder, rewinds the session through resetSession, and gives
                // retry a fresh listener from createSessionCallback. Without a retry,
                // StreamIOListenerRunnable with argument 0 is posted and the connection closes
                // with end status 7.
                if (!StreamIOTTSConnection.isEnded(connection) && StreamIOTTSConnection.getRetryTask(connection) != null
                        && StreamIOTTSConnection.getRetryTask(connection).canRetry(eventNo)) {
                    DebugLogger.debug("StreamIOTTSConnection", "can retry event = " + eventNo);
                    listenerBinder.setActive(false);
                    StreamIOTTSConnection.resetSessionOf(connection);
                    StreamIOTTSConnection.getRetryTask(connection).retry(eventNo, StreamIOTTSConnection.createSessionCallbackOf(connection));
                } else {
                    connection.mainHandler.post(new StreamIOListenerRunnable(this, 0));
                    StreamIOTTSConnection.closeConnectionOf(connection);
                }
                break;
            case -3:
                // State -3 and ws result 3 are stored before closeConnection, so ws result 3
                // reaches the request-end report.
                StreamIOTTSConnection.setState(connection, eventNo);
                StreamIOTTSConnection.setWsResult(connection, 3);
                connection.mainHandler.post(new ListenerErrorRunnable(0, this));
                StreamIOTTSConnection.closeConnectionOf(connection);
                break;
            case -2:
                // Answers with event 1 and no payload; state and report fields stay as they are.
                StreamIOTTSConnection.getWebSocket(connection).send(StreamIOTTSConnection.encodeEventOf(connection, 1, null, null));
                break;
            case 50:
                // 开始speech 请求
                StreamIOTTSConnection.setState(connection, eventNo);
                StreamIOTTSConnection.setWsResult(connection, 1);
                // The config's request parameters go out as event 100, encoded with the salt
                // stored in onOpen.
                StreamIOTTSConnection.getWebSocket(connection).send(StreamIOTTSConnection.encodeEventOf(connection, 100,
                        StreamIOTTSConnection.buildRequestParamsOf(connection), null));
                break;
            case 51:
                StreamIOTTSConnection.setState(connection, eventNo);
                // Tts result 3 is recorded for the report before ConnectionActionRunnable is
                // posted and the connection closes.
                StreamIOTTSConnection.setTtsResult(connection, 3);
                connection.mainHandler.post(new ConnectionActionRunnable(this, 0));
                StreamIOTTSConnection.closeConnectionOf(connection);
                break;
            case 150:
                // State 150 must be stored before flushMessages runs, since flushMessages returns
                // at once in any other state. From here on, queued messages and newly sent ones go
                // out immediately.
                StreamIOTTSConnection.setState(connection, eventNo);
                StreamIOTTSConnection.setTtsResult(connection, 1);
                connection.mainHandler.post(new ListenerStartRunnable(0, this));
                connection.flushMessages();
                break;
            case 152:
                StreamIOTTSConnection.setState(connection, eventNo);
                connection.mainHandler.post(new TtsStartJob(0, this));
                // End status 1 is set before closeConnection, which writes it into the report.
                StreamIOTTSConnection.setEndStatus(connection, 1);
                StreamIOTTSConnection.closeConnectionOf(connection);
                break;
            case 153:
                StreamIOTTSConnection.setState(connection, eventNo);
                // Ws result 4 is recorded for the report, then ListenerEndRunnable is posted and
                // the connection closes.
                StreamIOTTSConnection.setWsResult(connection, 4);
                connection.mainHandler.post(new ListenerEndRunnable(0, this));
                StreamIOTTSConnection.closeConnectionOf(connection);
                break;
            case 350:
                connection.mainHandler.post(new ListenerTimeoutRunnable(0, this));
                // ttsConnCost counts from the first sendTTSMessage, and startTime is not reset by
                // a retry. A start at 1000 ms and this event at 1350 ms store 350, which includes
                // any earlier failed attempts.
                StreamIOTTSConnection.setTtsConnCost(connection,
                        System.currentTimeMillis() - StreamIOTTSConnection.getStartTime(connection));
                break;
            case 351:
                connection.mainHandler.post(new TtsNotifyJob(0, this));
                break;
            case 352:
                // The speech model is parsed again from rawData, reading the payload and then its
                // data field. A null result ends the session instead of posting an empty response.
                PAITTSSpeechModel speechModel = StreamIOTTSConnection.parseSpeech(rawData);
                if (speechModel == null) {
                    StreamIOTTSConnection.endSessionOf(connection);
                    break;
                }
                connection.mainHandler.post(new TtsDispatchJob(this, speechModel, 0));
                break;
            // Any other code, including 0, follows the same retry test as -98 but sets no end
            // status first. Without a retry, the session ends through endSession with end status
            // 3.
            default:
                // 服务器错误自动重试
                if (!StreamIOTTSConnection.isEnded(connection) && StreamIOTTSConnection.getRetryTask(connection) != null
                        && StreamIOTTSConnection.getRetryTask(connection).canRetry(eventNo)) {
                    DebugLogger.debug("StreamIOTTSConnection", "can retry event = " + eventNo);
                    listenerBinder.setActive(false);
                    StreamIOTTSConnection.resetSessionOf(connection);
                    StreamIOTTSConnection.getRetryTask(connection).retry(eventNo, StreamIOTTSConnection.createSessionCallbackOf(connection));
                    break;
                }
                StreamIOTTSConnection.endSessionOf(connection);
                break;
        }
    }

    @Override
    public void onOpen(WebSocket ws, Response response) {
        super.onOpen(ws, response);
        // The socket is stored before the first send so later events reuse it. A missing
        // X-Tt-Logid leaves logId empty, and that value becomes the request id passed to onStart.
        StreamIOTTSConnection.setWebSocket(connection, ws);
        StreamIOTTSConnection.setLogId(connection, response.header("X-Tt-Logid", ""));
        // The salt must be set before encodeEvent below, so event -1 carrying the common
        // parameters is already encoded with it. Without an X-Salt header it stays null, and
        // traffic in both directions passes through unencoded.
        StreamIOTTSConnection.setSalt(connection, response.header("X-Salt"));
        // wsConnCost is the time from the first sendTTSMessage to this open.
        StreamIOTTSConnection.setWsConnCost(connection, System.currentTimeMillis() - StreamIOTTSConnection.getStartTime(connection));
        StreamIOTTSConnection.getWebSocket(connection).send(StreamIOTTSConnection.encodeEventOf(connection, -1,
                StreamIOTTSConnection.buildCommonParamsOf(connection), null));
        DebugLogger.debug("StreamIOTTSConnection", "StreamIOTTSConnection onOpen: logId = " + StreamIOTTSConnection.getLogId(connection));
    }

    private void notifyResponse(PAITTSSpeechModel speechModel) {
        connection.completionsListener.onMessage(PAITTSSpeechEvent.TTS_RESPONSE, speechModel);
    }

    /**
     * Timeout errors use code -8 with the message PAIError.msg gives for it.
     */
    private void notifyTimeoutError() {
        PAIError error = PAIError.build(-8, PAIError.msg(-8));
        connection.completionsListener.onError(error);
    }

    /**
     * An abnormal end and notifyConnectionEnd both report 10001, while notifyEndNormal reports
     * 10000.
     */
    private void notifyEndAbnormal() {
        WSEndStatus wsEndStatus = new WSEndStatus(10001);
        connection.completionsListener.onEnd(wsEndStatus);
    }

    private void notifyEndNormal() {
        WSEndStatus wsEndStatus = new WSEndStatus(10000);
        connection.completionsListener.onEnd(wsEndStatus);
    }

    private void notifySentenceEnd() {
        connection.completionsListener.onMessage(PAITTSSpeechEvent.TTS_SENTENCE_END, null);
    }

    private void notifySentenceStart() {
        connection.completionsListener.onMessage(PAITTSSpeechEvent.TTS_SENTENCE_START, null);
    }

    private void notifySessionFailed() {
        PAIError error = PAIError.build(-4, "tts session failed");
        connection.completionsListener.onError(error);
    }

    private void notifyStart() {
        // The log id taken from the X-Tt-Logid header in onOpen becomes the request id seen by the
        // caller's onStart.
        connection.completionsListener.onStart(new PAIOthers().setRequestId(StreamIOTTSConnection.getLogId(connection)));
    }

    private void notifyConnectFailed() {
        PAIError error = PAIError.build(-4, "tts connection failed");
        connection.completionsListener.onError(error);
    }

    private void notifyParamsError() {
        PAIError error = PAIError.build(-6, "web socket params error");
        connection.completionsListener.onError(error);
    }

    private void notifyResponseError(CommResponse response) {
        // Forwards whatever error the CommResponse read from the event payload carries.
        connection.completionsListener.onError(response.getError());
    }

    private void notifyError(PAIError error) {
        connection.completionsListener.onError(error);
    }

    private void notifyConnectionEnd() {
        WSEndStatus wsEndStatus = new WSEndStatus(10001);
        connection.completionsListener.onEnd(wsEndStatus);
    }
}

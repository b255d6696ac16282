/*
 * One instance per session. start() settles the retry config and opens the first socket; on an
 * error, a caller asks canRetry(code) and, if it is true, calls retry(code, newListener). The
 * retry count and the start time are shared across these calls, and the count only grows, so an
 * instance allows at most maxRetryCount retries. start() must run first, because canRetry measures
 * the time budget from the moment start records.
 */
package com.bytedance.sdk.pai.proguard.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alralin.sdk.ai_common.api.model.RetryConfig;
import com.alralin.sdk.ai_common.api.model.RetryDefaultCfg;
import com.bytedance.sdk.pai.proguard.config.ConfigManager;
import com.bytedance.sdk.pai.proguard.net.NetClient;
import com.bytedance.sdk.pai.utils.DebugLogger;

import java.util.Map;

import okhttp3.Request;
import okhttp3.WebSocketListener;

/**
 * The websocket attempts of one ASR/TTS session. start opens the socket with the first listener;
 * retry opens a new one with a fresh listener (a ListenerBinder, so the old one can be turned
 * off), after the wait configured for the event code.
 * An event code is retried while it is a server timeout (-98) or in the configured retry codes,
 * within the retry count and time budget of the RetryConfig (or, without one, the configured
 * default of the route; with neither, never).
 */
public class RetryRequest {
    private static final String TAG = "RetryRequest";
    private static final int EVENT_TIMEOUT = -98;

    private final Request request;
    private final WebSocketListener firstListener;
    private RetryConfig retryConfig;
    private volatile int retryCount = 0;
    private long startTime = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RetryRequest(Request request, WebSocketListener listener, RetryConfig retryConfig) {
        this.request = request;
        this.firstListener = listener;
        this.retryConfig = retryConfig;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        // Without a config from the caller, the first default whose key occurs in the URL is
        // taken; a matching key with a null value stops the search and leaves retries off.
        if (retryConfig == null) {
            String url = request.url().toString();
            Map<String, RetryDefaultCfg> defaults = ConfigManager.getInstance().getConfig().getRetryCfg().getDefaultCfgMap();
            for (Map.Entry<String, RetryDefaultCfg> e : defaults.entrySet()) {
                if (url.contains(e.getKey())) {
                    if (e.getValue() != null) {
                        retryConfig = RetryDefaultCfg.toRetryConfig(e.getValue());
                    }
                    break;
                }
            }
        }
        connect(firstListener);
    }

    public boolean canRetry(int eventCode) {
        if (retryConfig == null) {
            return false;
        }
        // Example: with maxRetryCount 2 and a timeout of 10000 ms, a -98 after two retries, or one
        // arriving 12 s after start, gives false; retryCount counts retries, not the first
        // attempt.
        boolean retryable = eventCode == EVENT_TIMEOUT
                || ConfigManager.getInstance().getConfig().getRetryCfg().getRetryErrorCodeList().contains(String.valueOf(eventCode));
        return retryable
                && retryCount < retryConfig.getMaxRetryCount()
                && SystemClock.elapsedRealtime() - startTime < retryConfig.getTimeout();
    }

    public void retry(int eventCode, WebSocketListener listener) {
        // Counted before the wait, so canRetry already sees this retry while the reconnect is
        // still pending.
        retryCount++;
        Long wait = ConfigManager.getInstance().getConfig().getRetryCfg().getRetryIntervalMap().get(String.valueOf(eventCode));
        DebugLogger.debug(TAG, "retry " + retryCount + " after event " + eventCode + ", wait = " + wait + " " + request.url());
        // The wait is looked up by the event code as text. With no entry or a non-positive value,
        // the reconnect happens at once on the calling thread; otherwise the connect runs later on
        // the main thread.
        if (wait != null && wait > 0) {
            handler.postDelayed(() -> connect(listener), wait);
        } else {
            connect(listener);
        }
    }

    public int getRetryCount() {
        return retryCount;
    }

    private void connect(WebSocketListener listener) {
        NetClient.getInstance().getOkHttpClient().newWebSocket(request, listener);
    }
}

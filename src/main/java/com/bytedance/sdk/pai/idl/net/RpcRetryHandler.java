/*
 * Wraps one asynchronous RPC call so that a success response whose codes qualify is sent again
 * until a retry count or time budget runs out. A Build gathers the call as a BiConsumer, the
 * request, the caller's callback, a code extractor, the url and an optional RetryConfig. go()
 * records the start time, fills in a default config from ConfigManager by url when none was given,
 * and issues the first call. Every success passes through the inner callback, which asks canRetry
 * and either re-sends the same request object or hands the result to the caller. Calling go()
 * again resets the start time but not the retry count.
 */
package com.bytedance.sdk.pai.idl.net;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.alralin.sdk.ai_common.api.model.RetryConfig;
import com.alralin.sdk.ai_common.api.model.RetryDefaultCfg;
import com.bytedance.sdk.pai.proguard.config.ConfigManager;
import com.bytedance.sdk.pai.utils.DebugLogger;

import java.util.Map;
import java.util.function.BiConsumer;

public class RpcRetryHandler<R, T> {

    private static final String TAG = "RpcRetryHandler";
    BiConsumer<R, RpcCallback<T>> method;
    R request;
    RetryConfig retryConfig;
    RpcCallback<T> outer;

    ICodeCallback<T> codeCallback;

    String url;
    int currentRetryCount = 0;
    long requestStartTime = 0;

    /**
     * Only success responses are checked for retry; failures go to the caller unchanged. The
     * counter is raised before the next send, so with getMaxRetryCount() of 2 the request is sent
     * at most three times.
     */
    RpcCallback<T> inner = new RpcCallback<T>() {
        @Override
        public void onFailure(@NonNull RpcException rpcException) {
            outer.onFailure(rpcException);
        }

        @Override
        public void onSuccess(T t) {
            Pair<Long, String> code = codeCallback.getCode(t);
            if (canRetry(code.first, code.second)) {
                currentRetryCount++;
                long retryDelay = getRetryDelay(code.first + "", code.second);
                if (retryDelay > 0) {
                    // A positive delay schedules the re-send on the shared handler thread, so the
                    // next call starts there. A delay of zero re-sends at once from inside this
                    // callback.
                    asyncHandler.postDelayed(() -> {
                        doGo();
                    }, retryDelay);
                } else {
                    doGo();
                }
            } else {
                outer.onSuccess(t);
            }
        }

    };

    /**
     * One looper thread, started once when the class loads, serves the delayed retries of every
     * instance.
     */
    private static final Handler asyncHandler;

    static {
        HandlerThread asyncHandlerThread = new HandlerThread("pai_retry_handler");
        asyncHandlerThread.start();
        asyncHandler = new Handler(asyncHandlerThread.getLooper());
    }

    private void doGo() {
        DebugLogger.log(TAG, "doGo: currentRetryCount = " + currentRetryCount +
                " currentCost = " + (SystemClock.elapsedRealtime() - requestStartTime) + " retryConfig = " + retryConfig + " url = " + url);
        method.accept(request, inner);
    }

    /**
     * The result is in milliseconds, as postDelayed expects. A code found in neither key set gives
     * 0, and so does a key mapped to null.
     */
    private long getRetryDelay(String errorCode, String subErrorCode) {
        Map<String, Long> retryIntervalMap = ConfigManager.getInstance().getConfig().getRetryCfg().getRetryIntervalMap();
        DebugLogger.log(TAG, "getRetryDelay? errorCode = " + errorCode + " subRet = " + subErrorCode +
                " currentRetryCount = " + currentRetryCount + " retryIntervalMap = " + retryIntervalMap);
        long delay = 0;
        Long time = 0L;
        // an interval configured for the sub return code takes precedence over the error code
        if (retryIntervalMap.containsKey(subErrorCode)) {
            time = retryIntervalMap.get(subErrorCode);
        } else if (retryIntervalMap.containsKey(errorCode)) {
            time = retryIntervalMap.get(errorCode);
        }
        if (time != null) {
            delay = time;
        }
        return delay;
    }

    /**
     * Because && binds tighter than ||, a response qualifies when both its error code, as a
     * string, and its sub code are in the configured lists. It also qualifies when the error code
     * is -1, -2, -3 or -4, whatever the sub code. A qualifying response is still refused once the
     * count reaches the maximum or the milliseconds since go() reach getTimeout().
     */
    public boolean canRetry(long errorCode, String subRet) {
        DebugLogger.log(TAG, "canRetry? errorCode = " + errorCode + " subRet = " + subRet +
                " currentRetryCount = " + currentRetryCount + " currentCost = " + (SystemClock.elapsedRealtime() - requestStartTime) +
                " retryConfig = " + retryConfig + " url = " + url);
        if (retryConfig == null) {
            return false;
        }

        if (ConfigManager.getInstance().getConfig().getRetryCfg().getRetryErrorCodeList().contains(errorCode + "")
                && ConfigManager.getInstance().getConfig().getRetryCfg().getRetrySubRetList().contains(subRet)
                || errorCode == -1 || errorCode == -3 || errorCode == -2 || errorCode == -4) {

            if (currentRetryCount >= retryConfig.getMaxRetryCount()) {
                return false;
            }

            if (SystemClock.elapsedRealtime() - requestStartTime >= retryConfig.getTimeout()) {
                return false;
            }

            return true;
        }

        return false;
    }

    public RpcRetryHandler(Build<R, T> builders) {
        request = builders.request;
        method = builders.method;
        outer = builders.callback;
        codeCallback = builders.codeCallback;
        retryConfig = builders.retryConfig;
        url = builders.url;
    }

    /**
     * The first default-map key found anywhere in url supplies the config, so url must be non-null
     * on this path, and map order decides between several matching keys. If nothing matches or the
     * entry is null, retryConfig stays null and the request is sent once.
     */
    public void go() {
        requestStartTime = SystemClock.elapsedRealtime();
        if (retryConfig == null) {
            Map<String, RetryDefaultCfg> defaultCfgMap = ConfigManager.getInstance().getConfig().getRetryCfg().getDefaultCfgMap();
            for (String s : defaultCfgMap.keySet()) {
                if (url.contains(s)) {
                    RetryDefaultCfg retryDefaultCfg = defaultCfgMap.get(s);
                    if (retryDefaultCfg != null) {
                        retryConfig = RetryDefaultCfg.toRetryConfig(retryDefaultCfg);
                    }
                    break;
                }
            }
            doGo();
        } else {
            doGo();
        }
    }

    /**
     * Only method is taken at construction. The callback and code extractor are used on every
     * success, and url is read when retryConfig is left null.
     */
    public static class Build<R, T> {
        R request;

        String url;

        BiConsumer<R, RpcCallback<T>> method;

        public Build(BiConsumer<R, RpcCallback<T>> method) {
            this.method = method;
        }

        RpcCallback<T> callback;

        RetryConfig retryConfig;

        RpcRetryHandler.ICodeCallback<T> codeCallback;

        public Build<R, T> retryConfig(RetryConfig retryConfig) {
            this.retryConfig = retryConfig;
            return this;
        }

        public Build<R, T> request(R request) {
            this.request = request;
            return this;
        }

        public Build<R, T> rpcCallback(RpcCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Build<R, T> codeCallback(ICodeCallback<T> codeCallback) {
            this.codeCallback = codeCallback;
            return this;
        }

        public Build<R, T> url(String url) {
            this.url = url;
            return this;
        }

        public RpcRetryHandler<R, T> build() {
            return new RpcRetryHandler<R, T>(this);
        }
    }

    /**
     * The handler unboxes first into a long, so neither the pair nor first may be null.
     */
    public interface ICodeCallback<T> {
        Pair<Long, String> getCode(T t);
    }

}

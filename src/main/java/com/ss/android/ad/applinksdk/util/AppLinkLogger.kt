/*
 * Reports messages and errors with their stack traces to the SDK event listener under
 * service_adapplink, and forwards plain log lines to the same listener. When rethrow is set and
 * the host app is debuggable, the error is thrown as WrappedException before anything is reported.
 * In that case the debug build stops at the call instead of logging.
 */
package com.ss.android.ad.applinksdk.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.ss.android.ad.applinksdk.core.SdkState
import org.json.JSONObject

object AppLinkLogger {

    /**
     * 上报消息及当前堆栈，rethrow为true且为debug包时抛出异常
     */
    @JvmStatic
    fun logMessage(hijackedMsg: String, rethrow: Boolean = false) {
        // Created here so the reported stack shows where logMessage was called.
        val error = Throwable()
        if (rethrow) {
            throwIfDebuggable(error)
        }

        val json = JSONObject().apply {
            put("msg", hijackedMsg)
            // getStackTraceString() gives the class name, message and frames, so "stack" holds the
            // full trace.
            put("stack", Log.getStackTraceString(error))
        }
        SdkState.eventListener.onEvent("service_adapplink", 2, json)
    }

    /**
     * 上报错误堆栈，rethrow为true且为debug包时抛出异常
     */
    @JvmStatic
    fun logError(throwable: Throwable?, hijackedMsg: String, rethrow: Boolean = false) {
        // A null throwable is replaced by a new one, so a stack trace pointing at this call is
        // still reported.
        val error = throwable ?: Throwable()
        if (rethrow) {
            throwIfDebuggable(error)
        }

        val json = JSONObject().apply {
            put("msg", hijackedMsg)
            put("stack", Log.getStackTraceString(error))
        }
        SdkState.eventListener.onEvent("service_adapplink", 1, json)
    }


    /**
     * debug包时抛出异常
     */
    private fun throwIfDebuggable(throwable: Throwable) {
        if (isDebuggable(SdkState.application)) {
            throw WrappedException(throwable)
        }
    }

    private fun isDebuggable(context: Context?): Boolean {
        // False when there is no context or no applicationInfo, so a missing context never leads
        // to a throw.
        return context != null && context.applicationInfo != null && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /**
     * Unchecked wrapper that keeps the original throwable as its cause.
     */
    class WrappedException(cause: Throwable?) : RuntimeException(cause)

    /**
     * 通过事件监听器输出日志
     */
    fun logEvent(tag: String?, value: String?) {
        SdkState.eventListener.log(3, tag, value)
    }
}

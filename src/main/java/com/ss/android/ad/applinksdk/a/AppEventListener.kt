package com.ss.android.ad.applinksdk.a

import org.json.JSONObject

/**
 * 应用事件监听器
 */
interface AppEventListener {
    /**
     * 事件状态变化回调
     * @param code 状态码
     * @param msg 状态描述
     * @param logExtra 日志扩展信息
     */
    fun onStatus(code: Int?, msg: String?, logExtra: String?)

    /**
     * 应用事件回调
     * @param event 事件名称
     * @param value 事件值
     * @param extra 额外信息
     */
    fun onEvent(event: String, value: Int, extra: JSONObject?)

    /**
     * 日志输出（level 为 android.util.Log 的级别），默认写到 Android 日志
     */
    fun log(level: Int, tag: String?, msg: String?) {
        android.util.Log.println(level, tag ?: "AppLink", msg ?: "")
    }
}

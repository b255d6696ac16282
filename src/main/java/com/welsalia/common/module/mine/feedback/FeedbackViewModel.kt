/*
 * Validates and posts feedback, toasting every outcome. It exposes oSending so the page can block
 * taps while a request runs.
 */
package com.welsalia.common.module.mine.feedback

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import toast.ToastUtils

/**
 * Sends the user's feedback to the server. An empty message is refused with a toast and not sent.
 */
class FeedbackViewModel(app: Application, private val api: AhzyApi) : AhzyViewModel(app) {

    /** True while a message is on its way. */
    val oSending = MutableLiveData(false)

    /**
     * Sends [content] (and the optional [contact]); tells the user the outcome by a toast. Answers
     * true when the server stored the message.
     */
    suspend fun send(content: String, contact: String? = null): Boolean {
        // Trimmed first, so whitespace-only input counts as empty: "  " is refused, while " hi "
        // is sent as "hi".
        val text = content.trim()
        if (text.isEmpty()) {
            ToastUtils.show(getApplication(), "请输入反馈内容")
            return false
        }
        // A second call while one is sending answers false without a toast.
        if (oSending.value == true) return false
        oSending.value = true
        return try {
            // A contact of only spaces is sent as null.
            api.postFeedback(Feedback(text, contact?.trim()?.takeIf { it.isNotEmpty() }))
            ToastUtils.show(getApplication(), "反馈成功，感谢您的宝贵意见")
            true
        } catch (e: Exception) {
            Log.w("FeedbackViewModel", "feedback not sent: $e")
            ToastUtils.show(getApplication(), "提交失败，请稍后重试")
            false
        } finally {
            // Reset on success and failure alike, so the send button comes back after an error.
            oSending.value = false
        }
    }
}

/*
 * Collects one streamed bot reply into the view model: onStart clears vm.text, onMessage appends
 * answer deltas, and onEnd or onError completes the result. A failed chat status in any message
 * makes the final result an empty string, even if text arrived.
 */
package callback

import android.os.Handler
import android.os.Looper
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessageType
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail
import com.alralin.sdk.ai_common.api.model.bot.BotChatStatus
import com.alralin.sdk.ai_common.api.model.bot.BotMessageStatus
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback
import com.quaravia.mahjongaccounting.vm.TodayFateVm
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Gathers the streamed answer of a bot chat into [vm]'s text, delta by delta, and calls [handler]
 * once on the main thread: with the text when the chat ends, or with "" when it fails.
 */
class AiChatCallback(
    private val vm: TodayFateVm,
    private val handler: (String) -> Unit
) : IAIBotChatCallback {

    /**
     * Lets handler run only once, even when both onError and onEnd arrive, or arrive on different
     * threads.
     */
    private val finished = AtomicBoolean(false)
    /**
     * A plain field, set by onMessage and read by onEnd.
     */
    private var failed = false

    override fun onStart(others: AIOthers?) {
        vm.text = ""
    }

    override fun onMessage(chatDetail: BotChatDetail?, message: AIBotMessage?) {
        if (chatDetail?.status == BotChatStatus.FAILED) {
            failed = true
        }
        // Only the answer's deltas; the completed message repeats the whole text.
        if (message == null || message.status != BotMessageStatus.DELTA) return
        // A message with no type counts as answer text; only other known types are skipped.
        if (message.type != null && message.type != AIBotMessageType.ANSWER) return
        // Null content appends nothing.
        vm.text += message.content ?: ""
    }

    override fun onError(error: AIError?) = finish("")

    override fun onEnd() = finish(if (failed) "" else vm.text)

    private fun finish(result: String) {
        if (finished.compareAndSet(false, true)) {
            // Posted to the main looper, so handler may touch the UI; it runs after this call has
            // returned.
            Handler(Looper.getMainLooper()).post { handler(result) }
        }
    }
}

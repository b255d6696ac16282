/*
 * Builds the coroutine block that gives up on the request a page queued last. It captures that
 * request when it is constructed, waits the timeout, and then reports false only if the request is
 * still in RewardAdQueue.
 */
package com.welsalia.topon.module.reward

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The coroutine block that gives up on the reward request [activity] queued last: after
 * [timeoutMs], if no ad has served it yet, it leaves the queue and [callback] reports false.
 * Launched in the page's lifecycle scope, so it ends with the page. [completion] is the
 * continuation slot of the compiled block's constructor; callers pass null.
 */
class RewardAdTimeoutJob(
    private val timeoutMs: Long,
    private val callback: () -> Unit,
    activity: FragmentActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The request is looked up at construction, so the job must be built right after the request
     * is queued. If the page has no queued request, this is null and the job never reports.
     */
    private val request = RewardAdQueue.pendingRequests.lastOrNull { it.activity === activity }

    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMs)
        // remove returns false if serve or drop already took the request out, so the callback runs
        // at most once and never after an ad was shown.
        if (request != null && RewardAdQueue.pendingRequests.remove(request)) callback()
    }
}

/*
 * Observes an activity on behalf of the reward queue. On resume it asks the queue to serve, and on
 * destroy it drops that activity's requests. After every event it detaches once the queue holds no
 * request whose activity is this one, compared by identity.
 */
package com.welsalia.topon.module.reward

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches a page with a queued reward request: each time it comes to the front, a ready rewarded
 * ad is shown for its request; once it has none left (served, timed out) the watch ends, and when
 * the page is destroyed its requests are dropped.
 */
class `RewardAdHelper2$autoShow$3`(private val activity: FragmentActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> RewardAdQueue.serve()
            Lifecycle.Event.ON_DESTROY -> RewardAdQueue.drop(activity)
            else -> {}
        }
        // Checked after every event, so the observer also detaches on a start or pause once its
        // requests are gone.
        if (RewardAdQueue.pendingRequests.none { it.activity === activity }) {
            source.lifecycle.removeObserver(this)
        }
    }
}

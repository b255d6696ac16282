// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here. This is the
// stand-in's "network": it reaches no server and fills every request with a placeholder ad.
package com.anythink.core.api

import android.os.Handler
import android.os.Looper

/**
 * The stand-in's ad source. A request is filled at once, on the main looper after a post, as a
 * network answers a load; showing an ad reports to the listeners in a network's order, one post
 * apart: shown, (for a rewarded ad) reward, closed.
 */
object PlaceholderAdNetwork {
    private val main = Handler(Looper.getMainLooper())

    /** What was reported to listeners, oldest first: "shown <placement>", "reward ...", "closed ...". */
    val reports: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** Notes that [event] was reported for [ad]. */
    fun report(event: String, ad: ATAdInfo) {
        reports.add(event + " " + ad.topOnPlacementId)
    }

    /** Runs [onFilled] with a fresh placeholder ad for [placementId] after a post. */
    fun fill(placementId: String, format: String, onFilled: (ATAdInfo) -> Unit) {
        main.post { onFilled(ATAdInfo(placementId, format)) }
    }

    /** Runs [steps] one after the other, each after its own post. */
    fun inOrder(vararg steps: () -> Unit) {
        fun run(i: Int) {
            if (i < steps.size) main.post { steps[i](); run(i + 1) }
        }
        run(0)
    }
}

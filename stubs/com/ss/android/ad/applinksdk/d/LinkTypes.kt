// Stand-ins for the AppLink SDK's data types (com.ss.android.ad.applinksdk.d, not shipped here): the
// link request, the rules that apply to it, the event it reports, and the result of the chain.
package com.ss.android.ad.applinksdk.d

/** What to open: the URL (deeplink or http), the target package (market fallback), the ad's cid. */
class LinkRequest(
    var openUrl: String?,
    var packageName: String? = null,
    var cid: Long = 0L,
    var isAutoJumpAllowed: Boolean = false
) {
    fun hasUrl(): Boolean = !openUrl.isNullOrEmpty()

    /** A request is complete once it names a URL or a package to fall back to. */
    fun isComplete(): Boolean = hasUrl() || !packageName.isNullOrEmpty()
}

/** The rule set matched for a request: URL fragments to block and whether it may auto-jump. */
class LinkRules(
    val blockItems: MutableList<String> = mutableListOf(),
    var isAutoJump: Boolean = false
)

class LinkState {
    var isAutoJump: Boolean = false
    var isBlocked: Boolean = false
}

class LinkConfig(var isEnabled: Boolean = true)

fun interface LinkListener {
    fun onIntercept(result: InterceptResult)
}

/** The event an open produces; its rule id, log extra, package and URL may be revised from cached rules. */
class LinkEvent(
    var openUrl: String? = null,
    var packageName: String? = null,
    var logExtra: String? = null,
    var ruleId: Long = 0L,
    var needsRevise: Boolean = false,
    var config: LinkConfig? = null,
    var listener: LinkListener? = null
) {
    val state = LinkState()
}

/** A cached rule: what an event with its rule id should carry. */
class LinkData(
    var logExtra: String? = null,
    var packageName: String? = null,
    var openUrl: String? = null
)

/** The outcome of an AppLink chain and why. */
class InterceptResult(val outcome: String, val reason: String) {
    object OutcomeSet {
        @JvmStatic fun intercepted() = "intercepted"
        @JvmStatic fun passedThrough() = "passed_through"
        @JvmStatic fun opened() = "opened"
        @JvmStatic fun failed() = "failed"
    }

    object ReasonSet {
        @JvmStatic fun matched() = "matched"
        @JvmStatic fun notMatched() = "not_matched"
        @JvmStatic fun deeplink() = "deeplink"
        @JvmStatic fun market() = "market"
        @JvmStatic fun noActivity() = "no_activity"
    }

    val isOpened: Boolean get() = outcome == OutcomeSet.opened()

    override fun toString() = "InterceptResult($outcome, $reason)"
}

// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here: no ad network is
// reached; every placement is filled at once with a plain placeholder ad (see PlaceholderAdNetwork).
package com.anythink.core.api

/** What the SDK reports about a shown ad: its placement and format. */
class ATAdInfo(val topOnPlacementId: String, val format: String) {
    override fun toString() = "ATAdInfo(placement=$topOnPlacementId, format=$format, network=placeholder)"
}

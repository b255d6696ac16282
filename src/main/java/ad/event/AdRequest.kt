/*
 * Mutable request fields (ids, query, user, app, slot and tag), each null until a caller sets it.
 */
package ad.event

import com.bytedance.sdk.pai.idl.model.Adslot
import com.bytedance.sdk.pai.idl.model.App
import com.bytedance.sdk.pai.idl.model.User

class AdRequest {

    var requestId: String? = null

    var uid: String? = null

    var query: String? = null

    var user: User? = null

    var app: App? = null

    var adSlot: Adslot? = null

    var tag: String? = null
}

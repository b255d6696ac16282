// Stand-in for the AppLink SDK's model.LinkData (the AppLink SDK core, which can't be had here): the
// event parameters of a dispatched open; the same as AppLinkParams.
package com.ss.android.ad.applinksdk.model

import org.json.JSONObject

class LinkData(tag: String?, extJson: JSONObject) : AppLinkParams(tag, extJson)

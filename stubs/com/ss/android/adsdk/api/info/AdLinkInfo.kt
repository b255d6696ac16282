// Stand-in for the ad SDK's api.info.AdLinkInfo (the ad download API, which can't be had here): the
// link-ad data of a click: the channel the link ad came through (0: the ad's own).
package com.ss.android.adsdk.api.info

class AdLinkInfo(val channel: Int)

package com.welsalia.common.module.mine.shortcut

/**
 * The app's ad placement ids (splash, interstitial, native), handed to the library through
 * BaseApplication.appConfig.
 */
class AdPlacementConfig(
    val splashPlacementId: String,
    val interstitialPlacementId: String,
    val nativePlacementId: String
)

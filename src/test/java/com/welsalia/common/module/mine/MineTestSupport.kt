/*
 * Gives BaseApplication the store type and the three ad placement names it asks subclasses for;
 * nothing else is overridden.
 */
package com.welsalia.common.module.mine

import com.welsalia.common.BaseApplication
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.mine.shortcut.AdPlacementConfig

/** An application of the library for the mine and VIP tests (the stand-in server's base URL is set first). */
class MineTestApp : BaseApplication() {
    override val storeType = StoreType.ERMA
    override val appConfig = AdPlacementConfig("splash", "interstitial", "native")
}

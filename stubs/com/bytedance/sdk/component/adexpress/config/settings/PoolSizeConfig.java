// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.sdk.component.adexpress.config.settings;

/** How many web views each of WebViewPool's two pools keeps. */
public final class PoolSizeConfig {
    private final int primaryPoolLimit;
    private final int secondaryPoolLimit;

    public PoolSizeConfig(int primaryPoolLimit, int secondaryPoolLimit) {
        this.primaryPoolLimit = primaryPoolLimit;
        this.secondaryPoolLimit = secondaryPoolLimit;
    }

    public int getPrimaryPoolLimit() {
        return primaryPoolLimit;
    }

    public int getSecondaryPoolLimit() {
        return secondaryPoolLimit;
    }
}

// Stand-in for the Pangle ad SDK's express-ad web layer (com.bytedance.sdk.component), which can't be
// had here. Only the members WebViewPool calls.
package com.bytedance.sdk.component.adexpress.config.settings;

/** The express-ad settings; no pool sizes are set unless someone sets them. */
public final class AdExpressSettings {
    private static final AdExpressSettings INSTANCE = new AdExpressSettings();

    private volatile PoolSizeConfig poolSizeConfig;

    public static AdExpressSettings getInstance() {
        return INSTANCE;
    }

    /** The pool sizes from the settings, or null for the pool's own defaults. */
    public PoolSizeConfig getPoolSizeConfig() {
        return poolSizeConfig;
    }

    public void setPoolSizeConfig(PoolSizeConfig poolSizeConfig) {
        this.poolSizeConfig = poolSizeConfig;
    }
}

package app.vod;

import ad.sdk.AdConfig;
import appglobal.AppContextHolder;
import env.ContextRegistry;

/**
 * 空的 ContextProvider 实现
 */
public final class AppInfoHolder implements ContextRegistry.ContextProvider {

    /** The host config TargetAdSdk.init stored (its app id is the VOD app id). */
    public static AdConfig getConfig() {
        return AppContextHolder.INSTANCE.getConfig();
    }

}

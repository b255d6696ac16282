package app.vod;

import env.ContextRegistry;

/**
 * 空的 ContextProvider 实现
 */
public final class AppInfoHolder implements ContextRegistry.ContextProvider {

}

// Stand-in for the VOD SDK's context registry (env.ContextRegistry, not shipped here): one shared
// registry holding the provider the VOD manager installs (app.vod.AppInfoHolder).
package env;

public final class ContextRegistry {
    private static final ContextRegistry INSTANCE = new ContextRegistry();

    /** Installed by the VOD manager's static start; null before. */
    public volatile ContextProvider provider;

    private ContextRegistry() {
    }

    public static ContextRegistry getInstance() {
        return INSTANCE;
    }

    public interface ContextProvider {
    }
}

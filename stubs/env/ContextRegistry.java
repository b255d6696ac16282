// Stand-in for the VOD SDK's context registry (env.ContextRegistry, not shipped here): only the
// provider type AppInfoHolder implements; the VOD code in the tree calls no member of it.
package env;

public final class ContextRegistry {
    private ContextRegistry() {
    }

    public interface ContextProvider {
    }
}

/*
 * Builds collector addresses from a base that is read from a system property on every call, so a
 * changed property applies to the next address. base makes it end in a slash, url appends a
 * relative path, and resolve moves a stored address onto the current base.
 */
package app.crash2;

import java.net.URI;

/**
 * Where crash and session reports go: the collector's base address comes from the system property
 * {@link #PROPERTY} (the loopback stand-in in tests and on the host), else the SDK's own collector;
 * senders check {@link #isConfigured} first and send nothing without the setting.
 */
public final class CollectorHost {
    public static final String PROPERTY = "apm.collect.base";
    public static final String DEFAULT_BASE = "https://apmplus.volces.com/";

    private CollectorHost() {
    }

    /** True when the setting names a collector; without it nothing is sent anywhere. */
    public static boolean isConfigured() {
        String base = System.getProperty(PROPERTY);
        // An empty value counts as unset, the same as a missing one.
        return base != null && !base.isEmpty();
    }

    /** The configured base address, ending in "/". */
    public static String base() {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            // base and url still give the built-in collector when the property is unset; only
            // isConfigured tells the two cases apart.
            return DEFAULT_BASE;
        }
        // A setting without a trailing "/" gets one, so url("a/b") gives the base, then "/a/b",
        // rather than running the two together.
        return base.endsWith("/") ? base : base + "/";
    }

    /** The address of path (without a leading "/") on the configured collector. */
    public static String url(String path) {
        return base() + path;
    }

    /**
     * A stored address moved onto the configured collector: its path and query are kept, its host
     * is replaced (the file may have been written while another collector was set).
     */
    public static String resolve(String storedUrl) {
        try {
            URI uri = new URI(storedUrl);
            String path = uri.getRawPath();
            // A path of only "/", or none, has nothing to keep and falls through to the crash
            // path; a path "/x/y" with the query "k=1" becomes url("x/y?k=1").
            if (path != null && path.length() > 1) {
                String query = uri.getRawQuery();
                return url(path.substring(1) + (query == null ? "" : "?" + query));
            }
        } catch (Exception ignored) {
        }
        // An address that fails to parse, including a null one, also lands here.
        return url("apm/collect/crash");
    }
}

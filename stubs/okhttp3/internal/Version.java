// Stand-in for OkHttp 3's okhttp3.internal.Version (the renamed OkHttp 3 copy of the PAI SDK has it;
// OkHttp 4, which the build uses, doesn't): the library's user agent.
package okhttp3.internal;

public final class Version {
    private Version() {
    }

    public static String userAgent() {
        return "okhttp/" + okhttp3.OkHttp.VERSION;
    }
}

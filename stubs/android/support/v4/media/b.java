// Stand-in for an R8-outlined string helper (android.support.v4.media.b, no such public class): f
// joins three strings in order.
package android.support.v4.media;

public final class b {
    private b() {
    }

    public static String f(String a, String b, String c) {
        return a + b + c;
    }
}

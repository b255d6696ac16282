// Stand-in for an R8-synthesized string helper that landed in camera-core's package (camera-core
// has no such public class). Only the member the tree calls: joining three strings.
package androidx.camera.core.impl.utils;

public final class b {
    private b() {
    }

    /** first + second + third, e.g. e("bad", ",problem area:", "x") = "bad,problem area:x". */
    public static String e(String first, String second, String third) {
        return first + second + third;
    }
}

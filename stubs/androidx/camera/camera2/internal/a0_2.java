// Stand-in for an R8-merged helper the shrunk build placed under androidx.camera.camera2.internal
// (a0, renamed a0_2; not part of CameraX): joins log text with a value between two parts.
package androidx.camera.camera2.internal;

public class a0_2 {
    public static String c(String head, Object value, String tail) {
        return head + value + tail;
    }
}

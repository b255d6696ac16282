// Stand-in for the TT media player's synthetic access marker (support.AccessMarker, part of the
// player library, which can't be had here): a type that only widens a private constructor's
// signature, as in EGLSurfaceTexture$GlException(String, AccessMarker). It has no members.
package support;

public final class AccessMarker {
    private AccessMarker() {
    }
}

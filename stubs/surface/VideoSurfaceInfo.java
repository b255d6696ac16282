// Stand-in for TTVideoEngine's surface description (surface.VideoSurfaceInfo), which can't be had
// here: only the type the surface hook names; nothing reads it.
package surface;

public final class VideoSurfaceInfo {
}

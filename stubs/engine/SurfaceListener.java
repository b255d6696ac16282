// Stand-in for TTVideoEngine's surface callback contract (engine.SurfaceListener), which can't be
// had here: the type the VOD player's listener implements. The engine stand-in renders straight to
// the surface it is given, so it calls none of the surface hooks.
package engine;

public interface SurfaceListener {
}

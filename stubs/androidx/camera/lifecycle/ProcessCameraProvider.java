// Stand-in for CameraX, which can't be had here (CameraX is not on Maven Central). Only what the tree
// uses.
package androidx.camera.lifecycle;

/** The process-wide camera provider a CameraController binds its use cases to. */
public class ProcessCameraProvider {
}

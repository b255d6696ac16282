// Stand-in for CameraX, which can't be had here (CameraX is not on Maven Central). Only what the tree
// uses.
package androidx.camera.view;

import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * The controller the camera views act on (app.camera.CameraProvider hands it out). It works once
 * the process camera provider is ready and handed to it through {@link #b}.
 */
public abstract class CameraController {
    /** The provider, once ready; null before. */
    public volatile ProcessCameraProvider cameraProvider;

    /** Takes the ready provider; answers null (the value of the provider future's transform). */
    public static Object b(CameraController controller, ProcessCameraProvider provider) {
        controller.cameraProvider = provider;
        return null;
    }
}

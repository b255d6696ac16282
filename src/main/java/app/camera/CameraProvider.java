/*
 * Supplies the CameraX controller that camera features operate on.
 */
package app.camera;

import androidx.camera.view.CameraController;

public interface CameraProvider {
    CameraController getCamera();
}

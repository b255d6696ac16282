package app.camera;

import cameraview.CameraController;

public interface CameraProvider {
    /**
     * Returns the controller that the camera views act on.
     */
    CameraController getCamera();
}

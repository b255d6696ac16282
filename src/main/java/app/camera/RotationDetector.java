/*
 * Turns sensor orientation degrees into Surface rotation constants and tells the listener only
 * when the constant changes.
 */
package app.camera;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * 获取手机方向角度的监听器 OrientationEventListener
 */
public final class RotationDetector extends OrientationEventListener {

    public interface RotationListener {
        void onRotationChange(int rotation);
    }

    public final RotationListener listener;
    public int rotation = 0;

    public RotationDetector(Context context, RotationListener listener) {
        super(context);
        this.listener = listener;
    }

    // 返回0-359，平放时为-1
    @Override
    public void onOrientationChanged(int orientation) {
        // -1 means the device lies flat; the last rotation is kept.
        if (orientation == -1) {
            return;
        }
        int newRotation;
        // Only 10-degree windows on either side of 90, 180 and 270 map to a non-zero rotation. For
        // example, 95 gives ROTATION_270, while 100 or 45 gives ROTATION_0.
        if (orientation > 80 && orientation < 100) {
            newRotation = Surface.ROTATION_270;
        } else if (orientation > 170 && orientation < 190) {
            newRotation = Surface.ROTATION_180;
        } else if (orientation > 260 && orientation < 280) {
            newRotation = Surface.ROTATION_90;
        } else {
            newRotation = Surface.ROTATION_0;
        }
        // Repeated readings in the same window send no callback.
        if (rotation != newRotation) {
            rotation = newRotation;
            if (listener != null) {
                listener.onRotationChange(newRotation);
            }
        }
    }

}

/*
 * Turns raw touches on a camera view into zoom, tap and double-tap calls on a TouchTarget. Every
 * event goes to the scale detector first and reaches the gesture detector only while no pinch is
 * in progress, so taps are not tracked during a pinch. All events are consumed, and callbacks are
 * skipped while target is null.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 封装了缩放和聚焦的手势操作
 */
public final class CameraTouchListener implements View.OnTouchListener {

    public interface TouchTarget {
        void onZoom(float scale);

        void onTouchTap(float x, float y);

        void onDoubleTap(float x, float y);
    }

    public TouchTarget target;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    public CameraTouchListener(@NonNull Context context) {
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, not to the start of the
                // gesture: 1.05 means the span grew 5% since the last call.
                float scale = detector.getScaleFactor();
                if (target != null) {
                    target.onZoom(scale);
                }
                return true;
            }
        };

        GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            // Fires only after the double-tap timeout passes without a second tap, so a single tap
            // and a double tap never both reach the target.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (target != null) {
                    float x = event.getX();
                    float y = event.getY();
                    target.onTouchTap(x, y);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            // Returning true marks flings as handled, with no action taken.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (target != null) {
                    target.onDoubleTap(event.getX(), event.getY());
                }
                return true;
            }
        };
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }


    @SuppressLint({"RestrictedApi", "ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 1. 先响应缩放事件
        scaleDetector.onTouchEvent(event);
        // 缩放事件处理中 不响应后续聚焦事件
        if (!this.scaleDetector.isInProgress()) {
            // 2. 响应聚焦 双击事件
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}

/*
 * Lets a callback's resources be freed through one release call.
 */
package app.camera;

public interface ReleasableCallback {
    /**
     * 释放动作
     */
    void release();
}

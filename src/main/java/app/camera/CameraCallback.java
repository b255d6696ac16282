package app.camera;

/**
 * 相机拍照回调
 */
public interface CameraCallback {
    /**
     * 成功回调
     */
    void onSuccess();
    /**
     * 开始回调
     */
    void onStart();

    /**
     * 失败回调
     *
     * @param error 失败信息
     */
    void onError(String error);
}

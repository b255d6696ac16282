package app.camera;

/**
 * 相机配置参数
 */
public interface CameraControls {

    // 设置拍摄时长
    void setDuration(long duration);

    // 设置相机的zoom值
    void setZoom(float zoom);

    // 设置拍摄超时时间
    void setTimeout(long timeout);

    // 重置相机参数
    void reset();

    // 设置拍摄延迟
    void setDelay(long delay);

    // 开始拍摄
    void start();
}

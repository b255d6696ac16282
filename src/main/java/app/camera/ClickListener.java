package app.camera;

/**
 * 点击策略
 */
public interface ClickListener {
    /**
     * 点击回调
     */
    void onClick();
}

package app.version;

import org.json.JSONObject;

/**
 * 设置更新回调接口。
 * 设置更新后通过此接口通知调用方。
 */
public interface VersionCallback {
    /**
     * 收到最新设置后回调。
     *
     * @param response 最新设置 JSON 对象
     */
    void onResult(JSONObject response);
}

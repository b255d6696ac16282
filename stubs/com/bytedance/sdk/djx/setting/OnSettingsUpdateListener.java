// Stand-in for the djx library's settings listener (com.bytedance.sdk.djx.setting, not served by
// any registry): told the whole settings object each time it changes.
package com.bytedance.sdk.djx.setting;

import org.json.JSONObject;

public interface OnSettingsUpdateListener {
    void onSettingsUpdate(JSONObject settings);
}

// Stand-in for AppLog's event observer (R8-renamed s5.d of com.bytedance.applog, which no registry
// serves).
package s5;

import org.json.JSONObject;

public interface d {
    void onEventV3(String event, JSONObject params);
}

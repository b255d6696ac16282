// Stand-in for AppLog's launch/page observer (R8-renamed s5.i of com.bytedance.applog, which no
// registry serves).
package s5;

import org.json.JSONObject;

public interface i {
    void onLaunch(JSONObject params);

    void onPageEnter(JSONObject params);

    void onPageLeave(JSONObject params);
}

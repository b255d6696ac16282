/*
 * Declares a listener that receives a request ID and its JSON result.
 */
package app.params;

import org.json.JSONObject;

public interface Callback {
    void onResult(String reqID, JSONObject data);
}

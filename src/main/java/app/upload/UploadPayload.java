/*
 * Carries a JSON object and a string tag in final fields fixed by the constructor.
 */
package app.upload;

import org.json.JSONObject;

public final class UploadPayload {
    public final JSONObject json;
    public final String tag;

    public UploadPayload(JSONObject json, JSONObject extra, String tag) {
        this.json = json;
        this.tag = tag;
    }
}

// Stand-in for the APM SDK's report encoder (report.ReportEncoder), which can't be had here: encode,
// which app.bootstrap.SessionReporter calls. It turns the report parameters into a JSON object.
package report;

import org.json.JSONObject;

import java.util.Map;

public final class ReportEncoder {
    private ReportEncoder() {
    }

    public static JSONObject encode(Map<String, Object> params) throws Exception {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            json.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
        }
        return json;
    }
}

// Stand-in for the crash SDK's upload task (report.UploadTask), which can't be had here: the fields
// app.crash2.CrashFiles fills from a stored crash file.
package report;

import org.json.JSONObject;

public final class UploadTask {
    /** The collector address the report goes to. */
    public String url;
    /** The crash report. */
    public JSONObject body;
    /** Whether the SDK meant to encrypt the body before sending. */
    public boolean encrypt;
}

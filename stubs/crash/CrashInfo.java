// Stand-in for the crash SDK's crash record (crash.CrashInfo), which can't be had here: the crash
// as JSON (json), which CommonUtils reads crash_time from and adds the unique key to.
package crash;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashInfo {
    public JSONObject json;

    public CrashInfo(JSONObject json) {
        this.json = json;
    }

    /** A crash of the thread at the time: crash_time, thread name and the stack trace as "data". */
    public CrashInfo(Throwable throwable, Thread thread, long crashTime) {
        json = new JSONObject();
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        try {
            json.put("crash_time", crashTime);
            json.put("crash_thread_name", thread == null ? "" : thread.getName());
            json.put("data", stack.toString());
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers
        }
    }
}

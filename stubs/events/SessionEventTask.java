// Stand-in for the APM SDK's session event (events.SessionEventTask), which can't be had here: the
// constructor app.bootstrap.AppInitTask calls. Run, it sends the session report
// (app.bootstrap.SessionReporter) on the SDK's executor and notes it in the SDK's database.
package events;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.dk.v.dk.yp.b;

import app.bootstrap.AppGlobals;
import app.bootstrap.SessionReporter;
import report.ReportConfig;
import storage.DatabaseHolder;

public final class SessionEventTask implements Runnable {
    public final Context context;

    public SessionEventTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        b.executor().execute(() -> {
            new SessionReporter(new ReportConfig()).run();
            SQLiteDatabase db = DatabaseHolder.getInstance().database;
            if (db != null && AppGlobals.sessionManager != null) {
                ContentValues values = new ContentValues();
                values.put("session_id", AppGlobals.sessionManager.sessionId);
                values.put("send_time", System.currentTimeMillis());
                db.insert("session_report", null, values);
            }
        });
    }
}

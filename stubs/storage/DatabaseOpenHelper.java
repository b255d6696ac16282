// Stand-in for the APM SDK's database helper (storage.DatabaseOpenHelper), which can't be had here:
// the constructor app.bootstrap.AppInitTask calls. It opens the SDK's database file, with a table of
// the session reports sent.
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseOpenHelper extends SQLiteOpenHelper {

    public DatabaseOpenHelper(Context context) {
        super(context, "apm_monitor.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS session_report (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT, send_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

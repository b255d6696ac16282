/*
 * Opens a local SQLite file and, when the file is first created, builds a duplicatelog table by
 * concatenating a CREATE TABLE statement from a column map. Any failure while building or running
 * that statement is logged rather than thrown, which leaves the database without the table.
 */
package app.solbevik.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import app.log.ErrorLogger;

import java.util.HashMap;

public final class NpthLogDbHelper extends SQLiteOpenHelper {
    public NpthLogDbHelper(@Nullable Context context) {
        // Schema version 1 with no cursor factory; SQLiteOpenHelper calls onCreate only when the
        // database file does not yet exist.
        super(context, "npth_log.db", null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("CREATE TABLE ");
            builder.append("duplicatelog");
            builder.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
            // HashMap iteration order is not defined, so these four columns can appear in the
            // created table in a different order from the one they are put in.
            HashMap<String, String> columns = new HashMap<>();
            columns.put("path", "TEXT");
            columns.put("insert_time", "INTEGER");
            columns.put("ext1", "TEXT");
            columns.put("ext2", "TEXT");
            for (String column : columns.keySet()) {
                builder.append(column);
                builder.append(" ");
                builder.append(columns.get(column));
                builder.append(",");
            }
            // drop the trailing comma before closing the column list
            builder.delete(builder.length() - 1, builder.length());
            // Example result: CREATE TABLE duplicatelog (_id INTEGER PRIMARY KEY AUTOINCREMENT,
            // path TEXT,insert_time INTEGER,ext1 TEXT,ext2 TEXT), with the four columns in map
            // order.
            database.execSQL(builder.append(")").toString());
        } catch (Throwable e) {
            ErrorLogger.logThrowable("NPTH_CATCH", e);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}

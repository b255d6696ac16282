/*
 * Keeps one process-wide manager. After getInstance, init with a Context must run before the
 * database and store fields are set; until then both are null.
 */
package app.solbevik.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.util.CommonUtils;

import com.welsalia.common.util.NumberUtils;

public final class NpthDatabaseManager {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile NpthDatabaseManager instance;
    public CommonUtils store;
    public SQLiteDatabase database;

    public static NpthDatabaseManager getInstance() {
        if (instance == null) {
            synchronized (NpthDatabaseManager.class) {
                if (instance == null) {
                    instance = new NpthDatabaseManager();
                }
            }
        }
        return instance;
    }

    public final synchronized void init(Context context) {
        try {
            this.database = new NpthLogDbHelper(context).getWritableDatabase();
        } catch (Throwable e) {
            NumberUtils.reportError();
        }
        // Runs even when opening the database failed, so store is always set while database can
        // stay null.
        this.store = new CommonUtils();
    }
}

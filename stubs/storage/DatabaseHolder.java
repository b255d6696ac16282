// Stand-in for the APM SDK's storage holder (storage.DatabaseHolder), which can't be had here: the
// members app.bootstrap.AppInitTask uses.
package storage;

import android.database.sqlite.SQLiteDatabase;

import datastore.DataStore;

public final class DatabaseHolder {
    private static final DatabaseHolder INSTANCE = new DatabaseHolder();

    public volatile SQLiteDatabase database;
    public volatile DataStore dataStore;

    private DatabaseHolder() {
    }

    public static DatabaseHolder getInstance() {
        return INSTANCE;
    }
}

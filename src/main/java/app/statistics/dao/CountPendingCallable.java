/*
 * Runs a prepared Room query on the DAO's database and turns the first column of the first row
 * into an Integer. The query is released once call finishes, whether it returns or throws.
 */
package app.statistics.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountPendingCallable implements Callable<Integer> {
    public final StatisticsDaoImpl database;
    public final RoomSQLiteQuery query;

    public CountPendingCallable(StatisticsDaoImpl statisticsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = statisticsDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        RoomDatabase roomDatabase;
        RoomSQLiteQuery roomSQLiteQuery;
        roomDatabase = this.database.database;
        roomSQLiteQuery = this.query;
        RoomDatabase db = roomDatabase;
        // Asks for no cursor copy and passes no cancellation signal.
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    return Integer.valueOf(query.getInt(0));
                }
            }
            // Returns null, not 0, when the result has no rows or its first column is SQL NULL;
            // callers must handle a null Integer.
            return null;
        } finally {
            // Closing the cursor before releasing the query means the query goes back to Room only
            // after its results are no longer read.
            query.close();
            roomSQLiteQuery = this.query;
            roomSQLiteQuery.release();
        }
    }
}

/*
 * Executes a prepared Room query on the DAO's database and converts each returned row into a
 * StatisticsEntity, collecting them in a list. Column indexes are resolved by name before the
 * loop, and nullable text and id columns map SQL NULL to Java null. The finally block closes the
 * cursor and releases the query on both normal return and exception.
 */
package app.statistics.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welsalia.statistics.db.entity.StatisticsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PendingStatisticsCallable implements Callable<List<StatisticsEntity>> {
    public final StatisticsDaoImpl database;
    public final RoomSQLiteQuery query;

    public PendingStatisticsCallable(StatisticsDaoImpl statisticsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = statisticsDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<StatisticsEntity> call() throws Exception {
        RoomDatabase roomDatabase;
        RoomSQLiteQuery roomSQLiteQuery;
        roomDatabase = this.database.database;
        roomSQLiteQuery = this.query;
        RoomDatabase db = roomDatabase;
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            // getColumnIndexOrThrow fails fast when a column is absent, so the query's select list
            // must include all nine names.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int userIndex = CursorUtil.getColumnIndexOrThrow(query, "user");
            int actionIndex = CursorUtil.getColumnIndexOrThrow(query, "action");
            int objIndex = CursorUtil.getColumnIndexOrThrow(query, "obj");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(query, "time");
            int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "versionCode");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            // Capacity comes from the row count; zero rows yield an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Starting from the position before the first row, each moveToNext advances to the
            // next row until none remain.
            while (query.moveToNext()) {
                StatisticsEntity object = new StatisticsEntity();
                // Boxing to Long lets an entity carry a null id when the column is NULL.
                object.setId(query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex)));
                object.setName(query.isNull(nameIndex) ? null : query.getString(nameIndex));
                object.setUser(query.isNull(userIndex) ? null : query.getString(userIndex));
                object.setAction(query.isNull(actionIndex) ? null : query.getString(actionIndex));
                object.setObj(query.isNull(objIndex) ? null : query.getString(objIndex));
                // Unlike the string columns, time, versionCode and status skip the isNull check.
                object.setTime(query.getLong(timeIndex));
                object.setVersionCode(query.getInt(versionCodeIndex));
                object.setExtra(query.isNull(extraIndex) ? null : query.getString(extraIndex));
                object.setStatus(query.getInt(statusIndex));
                arrayList.add(object);
            }
            return arrayList;
        } finally {
            // Releasing after the close hands the query back to Room only once its cursor is no
            // longer in use.
            query.close();
            roomSQLiteQuery = this.query;
            roomSQLiteQuery.release();
        }
    }
}

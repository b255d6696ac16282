/*
 * Runs a prepared Room query on the DAO's database and maps every row of the result into a list of
 * StatisticsEntity. Column positions are looked up by name once, then each row fills a new entity,
 * keeping SQL NULL as Java null for the object-valued columns. The cursor is closed and the query
 * returned to Room in finally, whether the mapping succeeds or throws.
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

public final class PendingByNameCallable implements Callable<List<StatisticsEntity>> {
    public final StatisticsDaoImpl database;
    public final RoomSQLiteQuery query;

    public PendingByNameCallable(StatisticsDaoImpl statisticsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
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
            // Each lookup throws if the result lacks that column, so the query must select all
            // nine of these names.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int userIndex = CursorUtil.getColumnIndexOrThrow(query, "user");
            int actionIndex = CursorUtil.getColumnIndexOrThrow(query, "action");
            int objIndex = CursorUtil.getColumnIndexOrThrow(query, "obj");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(query, "time");
            int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "versionCode");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            // Presized from the row count; an empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (query.moveToNext()) {
                StatisticsEntity object = new StatisticsEntity();
                // The id is boxed to Long, so a row whose id is NULL keeps a null id on the
                // entity.
                object.setId(query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex)));
                object.setName(query.isNull(nameIndex) ? null : query.getString(nameIndex));
                object.setUser(query.isNull(userIndex) ? null : query.getString(userIndex));
                object.setAction(query.isNull(actionIndex) ? null : query.getString(actionIndex));
                object.setObj(query.isNull(objIndex) ? null : query.getString(objIndex));
                // time, versionCode and status are read without the null check used for the other
                // columns.
                object.setTime(query.getLong(timeIndex));
                object.setVersionCode(query.getInt(versionCodeIndex));
                object.setExtra(query.isNull(extraIndex) ? null : query.getString(extraIndex));
                object.setStatus(query.getInt(statusIndex));
                arrayList.add(object);
            }
            return arrayList;
        } finally {
            // The cursor is closed first, then the query is released so that Room can reuse it.
            query.close();
            roomSQLiteQuery = this.query;
            roomSQLiteQuery.release();
        }
    }
}

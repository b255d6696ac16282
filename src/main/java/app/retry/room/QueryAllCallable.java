/*
 * Turns the rows of a prepared Room query into RetryEntity objects, one per cursor row and in
 * cursor order. The DAO passes itself and the query in; call runs the query on the DAO's database,
 * maps columns by name, then closes the cursor and releases the query.
 */
package app.retry.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welsalia.retry.db.entity.RetryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryAllCallable implements Callable<List<RetryEntity>> {

    public final RoomSQLiteQuery query;
    public final RetryDaoImpl dao;

    public QueryAllCallable(RetryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<RetryEntity> call() throws Exception {
        // Passing false turns off Room's cursor copying, and null means no cancellation signal is
        // attached here.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Indexes are looked up once, by name, so column order in the select does not matter;
            // a missing column throws before any row is read.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int indexTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int indexRetryCount = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int indexRetryMaxCount = CursorUtil.getColumnIndexOrThrow(cursor, "retryMaxCount");
            int indexCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int indexExpireTime = CursorUtil.getColumnIndexOrThrow(cursor, "expireTime");
            // Sized from the row count up front so the list does not have to grow.
            List<RetryEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {

                Long id;
                // Only id, data and tag are checked for SQL NULL and kept as null; the count and
                // time columns below are read without a check.
                if (cursor.isNull(indexId)) {
                    id = null;
                } else {
                    id = cursor.getLong(indexId);
                }

                String data;
                if (cursor.isNull(indexData)) {
                    data = null;
                } else {
                    data = cursor.getString(indexData);
                }

                String sourceTag;
                if (cursor.isNull(indexTag)) {
                    sourceTag = null;
                } else {
                    sourceTag = cursor.getString(indexTag);
                }

                int retryCount = cursor.getInt(indexRetryCount);
                int retryMaxCount = cursor.getInt(indexRetryMaxCount);
                long createTime = cursor.getLong(indexCreateTime);
                long expireTime = cursor.getLong(indexExpireTime);

                RetryEntity tmp = new RetryEntity(id, data, sourceTag, retryCount, retryMaxCount, createTime, expireTime);
                list.add(tmp);
            }
            return list;
        } finally {
            // Runs on success and on any exception, so the cursor is closed and the query goes
            // back to Room's pool.
            cursor.close();
            query.release();
        }
    }
}

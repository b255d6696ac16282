/*
 * Shared by the insert and update adapters, so both bind columns in the one order id, data, tag,
 * retryCount, retryMaxCount, createTime, expireTime.
 */
package app.retry.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.retry.db.entity.RetryEntity;

/**
 * Binds a RetryEntity's seven columns at positions 1 to 7, in the column order of the insert and
 * update statements.
 */
final class RetryStatements {

    private RetryStatements() {
    }

    static void bindColumns(SupportSQLiteStatement statement, RetryEntity entity) {
        // The nullable id, data and tag go through bindNull, since the string and long binders
        // take no null; the four counts and times are always bound as numbers.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
        if (entity.getData() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getData());
        }
        if (entity.getTag() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTag());
        }
        statement.bindLong(4, entity.getRetryCount());
        statement.bindLong(5, entity.getRetryMaxCount());
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getExpireTime());
    }
}

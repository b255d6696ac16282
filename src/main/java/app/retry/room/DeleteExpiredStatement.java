/*
 * Gives Room a reusable statement that deletes every t_retry row whose expireTime is strictly less
 * than the bound value.
 */
package app.retry.room;

import androidx.room.SharedSQLiteStatement;

import com.welsalia.retry.db.RetryDatabase;

public final class DeleteExpiredStatement extends SharedSQLiteStatement {

    public DeleteExpiredStatement(RetryDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "delete from t_retry where expireTime < ?";
        return query;
    }
}

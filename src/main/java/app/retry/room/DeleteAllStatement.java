/*
 * Gives Room a reusable statement that deletes every row of t_retry; the query has no placeholders
 * to bind.
 */
package app.retry.room;

import androidx.room.SharedSQLiteStatement;

import com.welsalia.retry.db.RetryDatabase;

public final class DeleteAllStatement extends SharedSQLiteStatement {

    public DeleteAllStatement(
            RetryDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "delete from t_retry";
        return query;
    }
}

/*
 * Gives Room a reusable statement that deletes the t_retry row whose id equals the single bound
 * argument.
 */
package app.retry.room;

import androidx.room.SharedSQLiteStatement;

import com.welsalia.retry.db.RetryDatabase;

public final class DeleteByIdStatement extends SharedSQLiteStatement {

    public DeleteByIdStatement(
            RetryDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "delete from t_retry where id = ?";
        return query;
    }
}

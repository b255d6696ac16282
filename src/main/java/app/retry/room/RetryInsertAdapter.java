/*
 * Gives Room the insert statement for t_retry and fills its seven placeholders through
 * RetryStatements.bindColumns, so inserts and updates bind columns in one shared order.
 */
package app.retry.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.retry.db.RetryDatabase;
import com.welsalia.retry.db.entity.RetryEntity;

public final class RetryInsertAdapter extends EntityInsertionAdapter<RetryEntity> {

    /**
     * A null id is bound as NULL, so SQLite assigns the next rowid; a clashing id aborts.
     */
    public RetryInsertAdapter(RetryDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // This column list must stay in the order of bindColumns' positions 1 to 7, or values land
        // in the wrong columns.
        return "INSERT OR ABORT INTO `t_retry` (`id`,`data`,`tag`,`retryCount`,`retryMaxCount`,`createTime`,`expireTime`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RetryEntity entity) {
        RetryStatements.bindColumns(statement, entity);
    }
}

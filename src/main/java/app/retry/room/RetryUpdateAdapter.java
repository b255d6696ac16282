/*
 * Gives Room the update statement for t_retry: the seven SET values come from
 * RetryStatements.bindColumns, and the eighth placeholder, the WHERE id, is bound here from the
 * same entity.
 */
package app.retry.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.retry.db.RetryDatabase;
import com.welsalia.retry.db.entity.RetryEntity;

public final class RetryUpdateAdapter extends EntityDeletionOrUpdateAdapter<RetryEntity> {

    /**
     * Rows are matched by id and every column is overwritten; an id that matches no row updates
     * nothing.
     */
    public RetryUpdateAdapter(RetryDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The id is also written in SET, to the same value it is matched on, so a row keeps its
        // id.
        return "UPDATE OR ABORT `t_retry` SET `id` = ?,`data` = ?,`tag` = ?,`retryCount` = ?,`retryMaxCount` = ?,`createTime` = ?,`expireTime` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RetryEntity entity) {
        RetryStatements.bindColumns(statement, entity);
        // A null id binds NULL, and in SQL "id = NULL" matches no row, so such an entity updates
        // nothing.
        if (entity.getId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.getId());
        }
    }
}

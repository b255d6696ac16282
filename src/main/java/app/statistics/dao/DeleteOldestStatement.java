/*
 * Gives Room a reusable statement that removes the one t_statistics row with the smallest id; on
 * an empty table the subquery yields NULL, no id matches, and nothing is deleted.
 */
package app.statistics.dao;

import androidx.room.SharedSQLiteStatement;

import com.welsalia.statistics.db.StatisticsDatabase;

public final class DeleteOldestStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from t_statistics where id = (select id from t_statistics order by id asc limit 1)";
    }

    public DeleteOldestStatement(StatisticsDatabase statisticsDatabase) {
        super(statisticsDatabase);
    }
}

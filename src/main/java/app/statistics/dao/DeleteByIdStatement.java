/*
 * Gives Room a reusable delete statement for t_statistics whose single placeholder must be bound
 * to a row id before it runs.
 */
package app.statistics.dao;

import androidx.room.SharedSQLiteStatement;

import com.welsalia.statistics.db.StatisticsDatabase;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from t_statistics where id = ?";
    }

    public DeleteByIdStatement(StatisticsDatabase statisticsDatabase) {
        super(statisticsDatabase);
    }
}

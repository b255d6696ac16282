/*
 * Gives Room a reusable statement that removes every row from t_statistics, bound to the given
 * StatisticsDatabase through the superclass.
 */
package app.statistics.dao;

import androidx.room.SharedSQLiteStatement;

import com.welsalia.statistics.db.StatisticsDatabase;

public final class ClearStatisticsStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from t_statistics";
    }

    public ClearStatisticsStatement(StatisticsDatabase statisticsDatabase) {
        super(statisticsDatabase);
    }
}

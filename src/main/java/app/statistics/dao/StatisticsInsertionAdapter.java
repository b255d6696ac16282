/*
 * Binds a StatisticsEntity's nine fields to the placeholders of an INSERT into t_statistics for
 * Room's insertion adapter. Each bind index, starting at 1, matches the column's position in
 * createQuery, so adding or reordering a column means changing both together.
 */
package app.statistics.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.statistics.db.StatisticsDatabase;
import com.welsalia.statistics.db.entity.StatisticsEntity;

public final class StatisticsInsertionAdapter extends EntityInsertionAdapter<StatisticsEntity> {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, StatisticsEntity statisticsEntity) {
        // bindString does not accept null, so each nullable field is checked and bound with
        // bindNull when absent.
        if (statisticsEntity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, statisticsEntity.getId().longValue());
        }
        if (statisticsEntity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, statisticsEntity.getName());
        }
        if (statisticsEntity.getUser() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, statisticsEntity.getUser());
        }
        if (statisticsEntity.getAction() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, statisticsEntity.getAction());
        }
        if (statisticsEntity.getObj() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, statisticsEntity.getObj());
        }
        // time, versionCode and status are bound directly, with no null branch.
        statement.bindLong(6, statisticsEntity.getTime());
        statement.bindLong(7, statisticsEntity.getVersionCode());
        if (statisticsEntity.getExtra() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, statisticsEntity.getExtra());
        }
        // Index 9 is the last placeholder, status; the count of binds must equal the nine question
        // marks below.
        statement.bindLong(9, statisticsEntity.getStatus());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this insert with an exception, rather than
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `t_statistics` (`id`,`name`,`user`,`action`,`obj`,`time`,`versionCode`,`extra`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public StatisticsInsertionAdapter(StatisticsDatabase statisticsDatabase) {
        super(statisticsDatabase);
    }
}

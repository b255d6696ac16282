/*
 * Updates a list of statistics entities through the DAO's update adapter within one Room
 * transaction and returns how many rows changed.
 */
package app.statistics.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class UpdateStatisticsCallable implements Callable<Integer> {
    public final StatisticsDaoImpl database;
    public final List entities;

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        RoomDatabase roomDatabase;
        RoomDatabase transactionDatabase;
        roomDatabase = this.database.database;
        // Both locals point at the same database, so begin and end pair on one instance.
        transactionDatabase = this.database.database;
        roomDatabase.beginTransaction();
        try {
            // handleMultiple sums the rows affected for each entity; updating two existing rows
            // gives 2. If it throws, the transaction is never marked successful and endTransaction
            // rolls it back.
            int handleMultiple = this.database.updateAdapter.handleMultiple(this.entities) + 0;
            transactionDatabase.setTransactionSuccessful();
            return Integer.valueOf(handleMultiple);
        } finally {
            transactionDatabase.endTransaction();
        }
    }

    public UpdateStatisticsCallable(StatisticsDaoImpl statisticsDaoImpl, List list) {
        this.database = statisticsDaoImpl;
        this.entities = list;
    }
}

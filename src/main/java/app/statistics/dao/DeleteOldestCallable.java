/*
 * Deletes the oldest statistics row by running the DAO's shared deleteOldestStatement inside a
 * Room transaction, then returns Unit. The statement is acquired before the transaction begins and
 * handed back after it ends.
 */
package app.statistics.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteOldestCallable implements Callable<Unit> {
    public final StatisticsDaoImpl database;

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement;
        SharedSQLiteStatement releasingStatement;
        RoomDatabase roomDatabase;
        RoomDatabase transactionDatabase;
        sharedSQLiteStatement = this.database.deleteOldestStatement;
        releasingStatement = this.database.deleteOldestStatement;
        // acquire lends out the shared compiled statement; it must be returned through release on
        // the same statement object, which the finally block does.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        roomDatabase = this.database.database;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            transactionDatabase = this.database.database;
            // Marking success commits the delete when endTransaction runs; if executeUpdateDelete
            // throws, this is skipped and the transaction rolls back.
            transactionDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase = this.database.database;
            roomDatabase.endTransaction();
            // Runs on success and on failure, returning the statement so that later deletes can
            // reuse it.
            releasingStatement.release(acquire);
        }
    }

    public DeleteOldestCallable(StatisticsDaoImpl statisticsDaoImpl) {
        this.database = statisticsDaoImpl;
    }
}

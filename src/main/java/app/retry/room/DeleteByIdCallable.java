/*
 * Deletes t_retry rows whose expireTime is less than the stored targetId, using the DAO's shared
 * expire statement inside one transaction, and returns Unit.
 */
package app.retry.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable<Unit> {

    public final long targetId;
    public final RetryDaoImpl dao;

    public DeleteByIdCallable(RetryDaoImpl dao, long targetId) {
        this.dao = dao;
        this.targetId = targetId;
    }

    @Override
    public Unit call() throws Exception {

        SupportSQLiteStatement stmt = dao.deleteExpiredStatement.acquire();
        stmt.bindLong(1, targetId);

        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws, ending the transaction and returning the statement
            // to the DAO so a later acquire can reuse it.
            dao.database.endTransaction();
            dao.deleteExpiredStatement.release(stmt);
        }

        return Unit.INSTANCE;
    }
}

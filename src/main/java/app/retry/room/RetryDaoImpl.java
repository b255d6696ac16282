/*
 * Implements the retry DAO for coroutines: each method wraps its database work in a Callable and
 * passes it to CoroutinesRoom.execute with the caller's continuation. The writes open an explicit
 * transaction, while getAll runs without one and can be cancelled. Statements and adapters are
 * built once here and borrowed per call.
 */
package app.retry.room;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.retry.db.RetryDatabase;
import com.welsalia.retry.db.entity.RetryEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RetryDaoImpl implements RetryDao {

    /**
     * Public so the separate callables in this package can run queries and open transactions on
     * the same database.
     */
    public final RoomDatabase database;

    public final RetryInsertAdapter insertAdapter;

    public final RetryUpdateAdapter updateAdapter;

    public final DeleteByIdStatement deleteByIdStatement;
    public final DeleteExpiredStatement deleteExpiredStatement;

    public RetryDaoImpl(RetryDatabase database) {
        this.database = database;
        insertAdapter = new RetryInsertAdapter(database);
        updateAdapter = new RetryUpdateAdapter(database);
        new DeleteAllStatement(database);
        deleteByIdStatement = new DeleteByIdStatement(database);
        deleteExpiredStatement = new DeleteExpiredStatement(database);
    }

    @Override
    public Object delete(final long id, Continuation<? super Unit> continuation) {
        // The true flag makes Room run this work on its transaction executor; the callable still
        // begins and ends the transaction itself.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
                // The delete-by-id SQL has one placeholder, so the id binds at index 1.
                int _argIndex = 1;
                stmt.bindLong(_argIndex, id);
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends first, and the release sits in finally so a failed
                    // delete still returns the shared statement.
                    database.endTransaction();
                    deleteByIdStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteExpired(final long endTime, Continuation<? super Unit> continuation) {
        // endTime becomes the bound cutoff, so rows with an earlier expireTime are removed.
        return CoroutinesRoom.execute(database, true, new DeleteByIdCallable(this, endTime), continuation);
    }

    @Override
    public Object insert(final RetryEntity retry, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // The row id from the insert adapter is returned only after the transaction is
                    // marked successful.
                    long therapyInstantID = insertAdapter.insertAndReturnId(retry);
                    database.setTransactionSuccessful();
                    return therapyInstantID;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final RetryEntity retry, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // If handle throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the update back.
                    updateAdapter.handle(retry);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * 获取表中所有任务
     */
    @Override
    public Object getAll(Continuation<? super List<RetryEntity>> continuation) {
        final String sql = "select * from t_retry";
        // Zero arguments because the SQL has no placeholders; QueryAllCallable releases this query
        // after it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // The signal lets the query stop if the calling coroutine is cancelled, and the false flag
        // above skips the transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new QueryAllCallable(this, _statement), continuation);
    }
}

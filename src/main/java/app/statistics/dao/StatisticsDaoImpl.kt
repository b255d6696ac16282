/*
 * Implements StatisticsDao over t_statistics with Room adapters and pooled SQLite statements. The
 * constructor builds the insert, update and delete statements once and keeps them in fields. Every
 * suspend method hands its work to CoroutinesRoom.execute. Writes pass the in-transaction flag and
 * wrap their work in beginTransaction, setTransactionSuccessful and endTransaction, so a throw
 * rolls back. Reads take a RoomSQLiteQuery from Room's pool, bind arguments and map cursor columns
 * by name into StatisticsEntity. The cursor is closed and the query released in finally.
 */
package app.statistics.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class StatisticsDaoImpl(
  statisticsDatabase: StatisticsDatabase,
) : StatisticsDao {
  /**
   * Database every method runs against and transacts on.
   */
  val `__db`: RoomDatabase

  val `__insertAdapterOfStatisticsEntity`: EntityInsertionAdapter<StatisticsEntity>

  val `__updateAdapterOfStatisticsEntity`: EntityDeletionOrUpdateAdapter<StatisticsEntity>

  val `__preparedStmtOfDelete`: SharedSQLiteStatement

  val `__preparedStmtOfDeleteOldest`: SharedSQLiteStatement

  /**
   * Statements are only created here; each is compiled when first acquired and reused afterwards.
   */
  init {
    this.__db = statisticsDatabase
    this.__insertAdapterOfStatisticsEntity = object :
        EntityInsertionAdapter<StatisticsEntity>(statisticsDatabase) {
      protected override fun createQuery(): String {
        // nullif binds an id of 0 as NULL, so SQLite assigns the key for new entities; a nonzero
        // id is inserted as given, and a clash aborts with an exception.
        return "INSERT OR ABORT INTO `t_statistics` (`id`,`status`,`name`,`time`,`params`) VALUES (nullif(?, 0),?,?,?,?)"
      }

      protected override fun bind(statement: SupportSQLiteStatement, entity: StatisticsEntity) {
        // Bind positions follow the column order in the SQL above: id, status, name, time, params.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.status.toLong())
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.time)
        val _tmpParams: String? = entity.params
        // A null params value must go through bindNull, because bindString takes only non-null
        // text.
        if (_tmpParams == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpParams)
        }
      }
    }
    this.__updateAdapterOfStatisticsEntity = object :
        EntityDeletionOrUpdateAdapter<StatisticsEntity>(statisticsDatabase) {
      protected override fun createQuery(): String =
          "UPDATE `t_statistics` SET `id` = ?,`status` = ?,`name` = ?,`time` = ?,`params` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: StatisticsEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.status.toLong())
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.time)
        val _tmpParams: String? = entity.params
        if (_tmpParams == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpParams)
        }
        // The sixth placeholder is the WHERE id, bound from the same field as position 1, so an
        // update never moves a row to another id.
        statement.bindLong(6, entity.id)
      }
    }
    // 构造后不被引用的预编译语句
    object : SharedSQLiteStatement(statisticsDatabase) {
      public override fun createQuery(): String = "DELETE FROM t_statistics"
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(statisticsDatabase) {
      public override fun createQuery(): String = "delete from t_statistics where id = ?"
    }
    this.__preparedStmtOfDeleteOldest = object : SharedSQLiteStatement(statisticsDatabase) {
      public override fun createQuery(): String =
          "delete from t_statistics where id = (select id from t_statistics order by id asc limit 1)"
    }
  }

  /**
   * If the insert throws, endTransaction runs without setTransactionSuccessful and the transaction
   * rolls back before the exception reaches the caller.
   */
  public override suspend fun insert(statistics: StatisticsEntity): Long =
      CoroutinesRoom.execute(__db, true, Callable<Long> {
    __db.beginTransaction()
    try {
      val _result: Long = __insertAdapterOfStatisticsEntity.insertAndReturnId(statistics)
      __db.setTransactionSuccessful()
      _result
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun updateStatistics(list: List<StatisticsEntity>): Unit =
      CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      // Runs the update once per entity inside the one transaction. An id with no matching row
      // changes nothing, and an empty list commits nothing.
      __updateAdapterOfStatisticsEntity.handleMultiple(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun getPendingStatistics(count: Int): List<StatisticsEntity> {
    val _sql: String = "select * from t_statistics where status = 1 limit ?"
    // The second argument is the number of bind slots, here 1 for the LIMIT value.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // count limits the row count; 0 yields an empty list, and in SQLite a negative LIMIT means no
    // limit.
    _statement.bindLong(_argIndex, count.toLong())
    val _cancellationSignal = DBUtil.createCancellationSignal()!!
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<StatisticsEntity>> {
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        // Indexes are looked up once by column name, so `select *` column order does not matter; a
        // missing column throws.
        val _columnIndexOfId: Int = _cursor.getColumnIndexOrThrow("id")
        val _columnIndexOfStatus: Int = _cursor.getColumnIndexOrThrow("status")
        val _columnIndexOfName: Int = _cursor.getColumnIndexOrThrow("name")
        val _columnIndexOfTime: Int = _cursor.getColumnIndexOrThrow("time")
        val _columnIndexOfParams: Int = _cursor.getColumnIndexOrThrow("params")
        // Sized from the cursor's row count so adding rows does not resize the list.
        val _result: MutableList<StatisticsEntity> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: StatisticsEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_columnIndexOfId)
          val _tmpStatus: Int
          _tmpStatus = _cursor.getInt(_columnIndexOfStatus)
          val _tmpName: String
          _tmpName = _cursor.getString(_columnIndexOfName)
          val _tmpTime: Long
          _tmpTime = _cursor.getLong(_columnIndexOfTime)
          val _tmpParams: String?
          if (_cursor.isNull(_columnIndexOfParams)) {
            _tmpParams = null
          } else {
            _tmpParams = _cursor.getString(_columnIndexOfParams)
          }
          _item = StatisticsEntity(_tmpId,_tmpStatus,_tmpName,_tmpTime,_tmpParams)
          _result.add(_item)
        }
        _result
      } finally {
        // The cursor is closed before the query goes back to the pool, because a released query
        // can be reused by another caller.
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun delete(id: Long): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    // The shared statement is borrowed here and returned in finally even if the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    __db.beginTransaction()
    try {
      // Deleting an id that does not exist affects zero rows and raises no error.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDelete.release(_stmt)
    }
  })

  public override suspend fun deleteOldest(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOldest.acquire()
    __db.beginTransaction()
    try {
      // Removes the row with the smallest id. On an empty table the subquery yields NULL, so
      // nothing is deleted.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteOldest.release(_stmt)
    }
  })

  public override suspend fun countPending(): Int {
    val _sql: String = "select count(*) from t_statistics where status = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal = DBUtil.createCancellationSignal()!!
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Int> {
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        val _result: Int
        // count(*) always produces one row, so the 0 branch only covers a cursor that returns no
        // rows at all.
        if (_cursor.moveToFirst()) {
          val _tmp: Int
          _tmp = _cursor.getInt(0)
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Returns one pending row with this name, or null if there is none.
   */
  public override suspend fun getPendingByName(name: String): StatisticsEntity? {
    val _sql: String = "select * from t_statistics where status = 1 and name = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, name)
    val _cancellationSignal = DBUtil.createCancellationSignal()!!
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<StatisticsEntity?> {
      val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
      try {
        val _columnIndexOfId: Int = _cursor.getColumnIndexOrThrow("id")
        val _columnIndexOfStatus: Int = _cursor.getColumnIndexOrThrow("status")
        val _columnIndexOfName: Int = _cursor.getColumnIndexOrThrow("name")
        val _columnIndexOfTime: Int = _cursor.getColumnIndexOrThrow("time")
        val _columnIndexOfParams: Int = _cursor.getColumnIndexOrThrow("params")
        val _result: StatisticsEntity?
        if (_cursor.moveToFirst()) {
          val _tmpId: Long
          _tmpId = _cursor.getLong(_columnIndexOfId)
          val _tmpStatus: Int
          _tmpStatus = _cursor.getInt(_columnIndexOfStatus)
          val _tmpName: String
          _tmpName = _cursor.getString(_columnIndexOfName)
          val _tmpTime: Long
          _tmpTime = _cursor.getLong(_columnIndexOfTime)
          val _tmpParams: String?
          if (_cursor.isNull(_columnIndexOfParams)) {
            _tmpParams = null
          } else {
            _tmpParams = _cursor.getString(_columnIndexOfParams)
          }
          _result = StatisticsEntity(_tmpId,_tmpStatus,_tmpName,_tmpTime,_tmpParams)
        } else {
          _result = null
        }
        _result
      } finally {
        // Same ordering as in getPendingStatistics: close the cursor, then release the pooled
        // query.
        _cursor.close()
        _statement.release()
      }
    })
  }
}

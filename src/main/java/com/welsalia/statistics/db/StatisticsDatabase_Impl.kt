/*
 * Gives Room the run-time pieces of StatisticsDatabase. That is an open helper whose delegate
 * creates t_statistics, stamps the schema identity and validates the table against the entity,
 * plus an invalidation tracker, a full wipe and a lazily created DAO. Room asks for the open
 * helper and the tracker while the builder sets the database up. The delegate's hooks run on the
 * first connection, and onOpen keeps that connection in mDatabase for the rest of RoomDatabase.
 */
package com.welsalia.statistics.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.statistics.dao.StatisticsDao
import app.statistics.dao.StatisticsDaoImpl

/**
 * The database class Room's code generation would write for [StatisticsDatabase] (written by hand,
 * in the style of [StatisticsDaoImpl]): creates and checks the 5-column `t_statistics` table.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class StatisticsDatabase_Impl : StatisticsDatabase() {
  @Volatile
  private var _statisticsDao: StatisticsDao? = null

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 must equal the @Database version. RoomOpenHelper compares the identity
    // stored in room_master_table with IDENTITY_HASH and LEGACY_HASH, and refuses a file stamped
    // by another schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Must agree with onValidateSchema: only params may be null, matching the entity's Kotlin
        // types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_statistics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` INTEGER NOT NULL, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `params` TEXT)")
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
      }

      // Room's path when it rebuilds instead of migrating. mCallbacks can be null, hence the ?.
      // call.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `t_statistics`")
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Set before the tracker setup and the callbacks, so both work against an opened database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      // With no FTS table in this schema, there is nothing to recreate after a migration.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // A file whose table differs from the entity fails to open instead of being read wrongly.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTStatistics: HashMap<String, TableInfo.Column> = HashMap(5)
        // Unlike the retry table's id, this key is NOT NULL, because the entity's id is a non-null
        // Long starting at 0.
        _columnsTStatistics["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsTStatistics["status"] = TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsTStatistics["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsTStatistics["time"] = TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsTStatistics["params"] = TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val _infoTStatistics = TableInfo("t_statistics", _columnsTStatistics, HashSet(0), HashSet(0))
        val _existingTStatistics: TableInfo = TableInfo.read(db, "t_statistics")
        // Example: a file with params TEXT NOT NULL reads back notNull=true and fails. The margin
        // string keeps its last empty line, so the message is the table, " Expected:", a line
        // break, and then both descriptions.
        if (_infoTStatistics != _existingTStatistics) {
          return RoomOpenHelper.ValidationResult(false, """
              |t_statistics(com.welsalia.statistics.db.entity.StatisticsEntity).
              | Expected:
              |""".trimMargin() + _infoTStatistics + "\n Found:\n" + _existingTStatistics)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, IDENTITY_HASH, LEGACY_HASH)
    // The helper opens config.name, the file name passed to Room.databaseBuilder.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * No shadow tables or views; only t_statistics can be observed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap(0), HashMap(0), "t_statistics")

  public override fun clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `t_statistics`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, the checkpoint and VACUUM reclaim the deleted rows' space.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No type converters, since every column is an integer or text.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
      hashMapOf(StatisticsDao::class.java to emptyList())

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      ArrayList()

  public override fun statisticsDao(): StatisticsDao {
    // Returns the cached instance without locking; the null check repeats under the lock, so
    // racing first callers share one StatisticsDaoImpl.
    _statisticsDao?.let { return it }
    return synchronized(this) {
      _statisticsDao ?: StatisticsDaoImpl(this).also { _statisticsDao = it }
    }
  }

  private companion object {
    // The schema's identity, kept in room_master_table; a file written with another schema fails
    // the check on open.
    const val IDENTITY_HASH = "statistics-t_statistics-5col-v1"
    /**
     * Passing the same value as the legacy identity means exactly one stamp is accepted.
     */
    const val LEGACY_HASH = IDENTITY_HASH
  }
}

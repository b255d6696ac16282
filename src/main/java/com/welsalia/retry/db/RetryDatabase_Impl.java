/*
 * Supplies Room with what RetryDatabase needs at run time. That is an open helper whose delegate
 * creates t_retry, stamps the schema identity and rejects a file whose table does not match, plus
 * an invalidation tracker for that table, a full wipe and a lazily built DAO. Room asks for the
 * open helper and the tracker while the builder sets the database up. The delegate's hooks then
 * run on the first connection, creation before onOpen, and onOpen keeps that connection in
 * mDatabase for the rest of RoomDatabase.
 */
package com.welsalia.retry.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.retry.room.RetryDao;
import app.retry.room.RetryDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database class Room's code generation would write for RetryDatabase (written by hand, in the
 * style of RetryDaoImpl): creates and checks the 7-column t_retry table.
 */
public final class RetryDatabase_Impl extends RetryDatabase {

    /** The schema's identity, kept in room_master_table. */
    private static final String IDENTITY_HASH = "retry-t_retry-7col-v1";

    /**
     * Built on first request and then shared; volatile, so a thread taking the unlocked fast path
     * in retryDao sees an instance that another thread finished building.
     */
    private volatile RetryDao retryDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate version 1 must equal the @Database version. On open, RoomOpenHelper compares
        // the identity found in room_master_table with the two hashes passed below (the same
        // here), so a file stamped by another schema is refused rather than read.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Types and nullability here must agree with onValidateSchema, or a newly created
                // file fails its own check: the four counters and times are NOT NULL, while data
                // and tag may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_retry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `tag` TEXT, `retryCount` INTEGER NOT NULL, `retryMaxCount` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // Stamps the new file with the identity that later opens compare against.
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Room's path when it rebuilds the file instead of migrating; every registered
                // callback then hears that the data is gone.
                db.execSQL("DROP TABLE IF EXISTS `t_retry`");
                // mCallbacks can be null when the builder registered no callback.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stored before the tracker setup and the callbacks, so both work against an
                // opened database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before a migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // No FTS table exists in this schema, so there are no triggers to recreate after a
            // migration.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            /** A file whose table differs from RetryEntity fails to open instead of being read wrongly. */
            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Column(name, type, notNull, primaryKeyPosition, ...): id is the only key column,
                // at position 1, and is nullable, matching the entity's Long? id.
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("retryMaxCount", new TableInfo.Column("retryMaxCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indices are expected.
                final TableInfo expected = new TableInfo("t_retry", columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo existing = TableInfo.read(db, "t_retry");
                // Example: a file whose data column was created TEXT NOT NULL reads back
                // notNull=true and so differs; the result carries both table descriptions.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_retry(com.welsalia.retry.db.entity.RetryEntity).\n"
                            + " Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // config.name is the file name given to Room.databaseBuilder, so the helper opens that
        // file.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; observers can watch only t_retry.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "t_retry");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Inside a transaction, so the wipe is all or nothing.
            db.execSQL("DELETE FROM `t_retry`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the deletion into the main file, and VACUUM then
            // reclaims its space. SQLite refuses VACUUM inside a transaction, so it is skipped
            // while an outer transaction is still open on this connection.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters; every column is a plain integer or text.
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(RetryDao.class, Collections.emptyList());
        return converters;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Version 1 has no auto-migrations, so both lists are empty.
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public RetryDao retryDao() {
        // Lock-free once the DAO exists. The repeated null check under the lock means racing first
        // callers still create only one RetryDaoImpl.
        if (retryDao != null) {
            return retryDao;
        }
        synchronized (this) {
            if (retryDao == null) {
                retryDao = new RetryDaoImpl(this);
            }
            return retryDao;
        }
    }
}

/*
 * Declares the Room database for the retry queue, version 1 with no exported schema, and opens it
 * under a fixed file name in the app's storage. Room's builder pairs this abstract class with its
 * implementation, which supplies the DAO.
 */
package com.welsalia.retry.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.retry.room.RetryDao
import com.welsalia.retry.db.entity.RetryEntity

/**
 * The retry queue's database (table `t_retry`). Its implementation is [RetryDatabase_Impl], which
 * Room finds by name.
 */
@Database(entities = [RetryEntity::class], version = 1, exportSchema = false)
abstract class RetryDatabase : RoomDatabase() {

    abstract fun retryDao(): RetryDao

    companion object {
        const val NAME = "retry.db"

        /** Opens the database file of [context]'s app; the caller closes it. */
        @JvmStatic
        fun open(context: Context): RetryDatabase =
            Room.databaseBuilder(context.applicationContext, RetryDatabase::class.java, NAME).build()
    }
}

/*
 * Declares the Room database for the statistics queue, version 1 with no exported schema, and
 * opens it by file name. Room's builder matches the abstract class to its implementation, which
 * creates the table and hands out the DAO. Its file name differs from the retry database's, so
 * each queue keeps its own file.
 */
package com.welsalia.statistics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.statistics.dao.StatisticsDao
import com.welsalia.statistics.db.entity.StatisticsEntity

/**
 * The statistics queue's database (table `t_statistics`). Its implementation is
 * [StatisticsDatabase_Impl], which Room finds by name.
 */
@Database(entities = [StatisticsEntity::class], version = 1, exportSchema = false)
abstract class StatisticsDatabase : RoomDatabase() {

    abstract fun statisticsDao(): StatisticsDao

    companion object {
        const val NAME = "statistics.db"

        /** Opens the database file of [context]'s app; the caller closes it. */
        @JvmStatic
        fun open(context: Context): StatisticsDatabase =
            Room.databaseBuilder(context.applicationContext, StatisticsDatabase::class.java, NAME).build()
    }
}

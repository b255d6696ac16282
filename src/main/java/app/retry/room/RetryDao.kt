/*
 * Room DAO for the t_retry table; every call suspends, and insert returns the new row id.
 */
package app.retry.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.retry.db.entity.RetryEntity

@Dao
interface RetryDao {

    @Insert
    suspend fun insert(retryEntity: RetryEntity): Long

    /**
     * The comparison is strict, so a row whose expireTime equals currentTime is kept.
     */
    @Query("delete from t_retry where expireTime < :currentTime")
    suspend fun deleteExpired(currentTime: Long)

    @Query("delete from t_retry where id = :id")
    suspend fun delete(id: Long)

    @Update
    suspend fun update(retryEntity: RetryEntity)


    @Query("select * from t_retry")
    suspend fun getAll(): List<RetryEntity>
}

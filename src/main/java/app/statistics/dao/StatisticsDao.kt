/*
 * Room DAO over table t_statistics, where status 1 marks rows still waiting for upload. The
 * queries read, count and look up pending rows, update rows after upload and trim the table
 * starting from the lowest id.
 */
package app.statistics.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.statistics.db.entity.StatisticsEntity

@Dao
interface StatisticsDao {

    /**
     * Returns the row id the database assigned to the inserted row.
     */
    @Insert
    suspend fun insert(entity: StatisticsEntity): Long

    /** 查询待上传的数据（status=1），取 count 条 */
    @Query("select * from t_statistics where status = 1 limit :count")
    suspend fun getPendingStatistics(count: Int): List<StatisticsEntity>

    /**
     * Each entity is matched to its row by id.
     */
    @Update
    suspend fun updateStatistics(entities: List<StatisticsEntity>)

    @Query("delete from t_statistics where id = :id")
    suspend fun delete(id: Long)


    /** 删除最旧的一条记录 */
    @Query("delete from t_statistics where id = (select id from t_statistics order by id asc limit 1)")
    suspend fun deleteOldest()


    /** 统计当前待上传条数（status=1） */
    @Query("select count(*) from t_statistics where status = 1")
    suspend fun countPending(): Int

    /** 查询同名事件的待上传记录 */
    @Query("select * from t_statistics where status = 1 and name = :name")
    suspend fun getPendingByName(name: String): StatisticsEntity?

}

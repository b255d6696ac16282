/*
 * Row type of the statistics queue. With id left at 0, Room's autoGenerate treats the key as unset
 * and the insert assigns one, and every new row starts as STATUS_PENDING.
 */
package com.welsalia.statistics.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One reported event in the table `t_statistics`: [status] 1 = waiting for upload; [params] is the
 * event's parameters as a JSON object text (null when it has none); [time] is epoch milliseconds.
 */
@Entity(tableName = "t_statistics")
data class StatisticsEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var status: Int = STATUS_PENDING,
    var name: String,
    var time: Long,
    var params: String? = null,
) {
    companion object {
        const val STATUS_PENDING = 1
    }
}

package com.welsalia.retry.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A failed request kept in the table `t_retry` until it is sent: [data] is the request body, [tag]
 * says which sender sends it again, [retryCount] of [retryMaxCount] attempts are spent, and the row
 * is dropped once [expireTime] (epoch milliseconds) has passed. A null [id] is assigned on insert.
 */
@Entity(tableName = "t_retry")
data class RetryEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var data: String?,
    var tag: String?,
    var retryCount: Int = 0,
    var retryMaxCount: Int,
    var createTime: Long,
    var expireTime: Long,
)

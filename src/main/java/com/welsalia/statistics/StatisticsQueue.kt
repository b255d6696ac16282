/*
 * Events go from report into the DAO. upload reads them back batchSize rows at a time, turns each
 * batch into one JSON body and posts it through the API. A batch whose send throws is handed, body
 * and all, to the retry queue under RETRY_TAG. Later, the retry queue calls the sender registered
 * at construction with that stored body. The Mutex keeps uploads from overlapping, but report
 * takes no lock.
 */
package com.welsalia.statistics

import app.statistics.dao.StatisticsDao
import com.welsalia.common.net.AhzyApi
import com.welsalia.retry.RetryQueue
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The queue of reported events: [report] keeps an event in `t_statistics` (the oldest one goes
 * when [maxPending] are waiting), [upload] sends the waiting ones to the app server in batches.
 * A batch the server did not take moves to the retry queue, which sends it again later.
 */
class StatisticsQueue(
    private val dao: StatisticsDao,
    private val api: AhzyApi,
    private val retry: RetryQueue,
    private val maxPending: Int = DEFAULT_MAX_PENDING,
    private val batchSize: Int = DEFAULT_BATCH_SIZE,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    /**
     * Held for a whole upload, because two concurrent uploads would read the same first pending
     * rows and post them twice.
     */
    private val uploading = Mutex()

    init {
        // Registered in the constructor, so the tag has a sender before upload can enqueue
        // anything under it; a null stored body goes out as an empty event list.
        retry.register(RETRY_TAG) { body -> send(body ?: EMPTY_BATCH) }
    }

    /** Keeps an event; answers its row id. */
    suspend fun report(name: String, params: Map<String, Any?>? = null): Long {
        // Trims to maxPending - 1 before the insert. Example: with maxPending 1000 and 1000
        // waiting, the oldest row is deleted and the insert brings the count back to 1000.
        while (dao.countPending() >= maxPending) {
            dao.deleteOldest()
        }
        val json = params?.let { JSONObject(it).toString() }
        return dao.insert(StatisticsEntity(name = name, time = clock(), params = json))
    }

    /** The number of events waiting for upload. */
    suspend fun pendingCount(): Int = dao.countPending()

    /**
     * Sends the waiting events; answers true when all went through. On failure the batch is kept
     * by the retry queue and removed from this one.
     */
    suspend fun upload(): Boolean = uploading.withLock {
        var allSent = true
        // Stops at the first failed batch or when nothing is left. With 120 waiting and batchSize
        // 50, batches of 50, 50 and 20 are sent and the fourth read is empty.
        while (allSent) {
            val batch = dao.getPendingStatistics(batchSize)
            if (batch.isEmpty()) break
            val body = toBody(batch)
            allSent = try {
                send(body)
                true
            } catch (e: Exception) {
                retry.enqueue(RETRY_TAG, body)
                false
            }
            // Rows leave the table whether sent or handed to the retry queue, so a failed batch is
            // not also sent again from here.
            batch.forEach { dao.delete(it.id) }
        }
        allSent
    }

    private suspend fun send(body: String) {
        api.uploadStatistics(body.toRequestBody(JSON_TYPE))
    }

    private fun toBody(batch: List<StatisticsEntity>): String {
        val events = JSONArray()
        for (entity in batch) {
            // Example: {"events":[{"name":"open","time":5,"params":{"k":1}}]}. The params text is
            // parsed back into an object so that it nests as JSON rather than as a quoted string.
            val event = JSONObject().put("name", entity.name).put("time", entity.time)
            entity.params?.let { event.put("params", JSONObject(it)) }
            events.put(event)
        }
        return JSONObject().put("events", events).toString()
    }

    companion object {
        /** The retry queue's tag of a statistics batch. */
        const val RETRY_TAG = "statistics"
        const val DEFAULT_MAX_PENDING = 1000
        const val DEFAULT_BATCH_SIZE = 50
        private const val EMPTY_BATCH = "{\"events\":[]}"
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}

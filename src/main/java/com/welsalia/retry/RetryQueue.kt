/*
 * Stores failed requests as rows and resends them through senders registered per tag. enqueue
 * stamps a row with creation and expiry times from the injected clock. retryAll runs under a
 * mutex, so passes never overlap: it deletes expired rows, then tries each row's sender, deleting
 * the row on success or after its last failed attempt. start drives the passes through a
 * RetryScheduler whose tryExecute runs retryAll.
 */
package com.welsalia.retry

import android.app.Application
import android.util.Log
import app.retry.DataLoaderManager
import app.retry.RetryScheduler
import app.retry.room.RetryDao
import com.welsalia.retry.db.entity.RetryEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The upload retry queue: a request that failed is kept in `t_retry` ([enqueue]) and sent again by
 * the sender registered for its tag ([register]) until it goes through, its attempts run out or it
 * expires. [start] runs the passes on the back-off of [RetryScheduler].
 */
class RetryQueue(
    private val dao: RetryDao,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private val senders = HashMap<String, suspend (String?) -> Unit>()
    private val pass = Mutex()

    /** [sender] sends a kept request of [tag] again; it throws when the request fails again. */
    @Synchronized
    fun register(tag: String, sender: suspend (String?) -> Unit) {
        senders[tag] = sender
    }

    @Synchronized
    private fun senderOf(tag: String?): (suspend (String?) -> Unit)? = tag?.let { senders[it] }

    /** Keeps a failed request of [tag] with body [data]; answers its row id. */
    suspend fun enqueue(
        tag: String,
        data: String?,
        maxCount: Int = DEFAULT_MAX_COUNT,
        keepMillis: Long = DEFAULT_KEEP_MILLIS,
    ): Long {
        val now = clock()
        // With the defaults, a row made at time t expires at t plus 259,200,000 ms, three days,
        // and allows 5 attempts.
        return dao.insert(RetryEntity(data = data, tag = tag, retryMaxCount = maxCount, createTime = now, expireTime = now + keepMillis))
    }

    /** The kept requests. */
    suspend fun pending(): List<RetryEntity> = dao.getAll()

    /**
     * One pass: drops the expired requests, then sends each kept one again. A request that goes
     * through is deleted; one that fails counts an attempt and is deleted when none is left.
     * Answers true when nothing failed.
     */
    suspend fun retryAll(): Boolean = pass.withLock {
        // Expired rows are deleted first, so they are not sent again in this pass.
        dao.deleteExpired(clock())
        var allSent = true
        for (entity in dao.getAll()) {
            // A row without an id cannot be deleted or updated by id, so it is skipped.
            val id = entity.id ?: continue
            val sender = senderOf(entity.tag)
            if (sender == null) {
                // Its sender has not registered yet (started later); it waits for a later pass.
                continue
            }
            try {
                sender(entity.data)
                dao.delete(id)
            } catch (e: Exception) {
                allSent = false
                // Example: a row with retryCount 4 and retryMaxCount 5 fails again, reaches 5 and
                // is deleted.
                entity.retryCount++
                if (entity.retryCount >= entity.retryMaxCount) {
                    Log.w(TAG, "giving up ${entity.tag} #$id after ${entity.retryCount} attempts", e)
                    dao.delete(id)
                } else {
                    // The raised count is stored so it carries over to the next pass.
                    dao.update(entity)
                }
            }
        }
        allSent
    }

    /** Runs passes in [scope] for as long as it lives, at the times [RetryScheduler] works out. */
    fun start(application: Application, scope: CoroutineScope): Job {
        val scheduler = Scheduler(DataLoaderManager(application))
        return scope.launch(Dispatchers.IO) {
            while (isActive) {
                val next = scheduler.nextRun()
                // The wait stays between 1 second and 1 minute: a next run 5 s in the past waits 1
                // s, and one 10 minutes away waits 60 s.
                delay((next - System.currentTimeMillis()).coerceIn(MIN_WAIT_MILLIS, DEFAULT_DELAY_MILLIS))
            }
        }
    }

    private inner class Scheduler(manager: DataLoaderManager) : RetryScheduler(manager) {
        override fun onAttemptFinished(): String = "retry pass done, failCount=$failCount"

        override fun prepare() {
        }

        /**
         * runBlocking bridges the scheduler's blocking call into the suspending pass, holding the
         * calling thread until the pass ends.
         */
        override fun tryExecute(): Boolean = runBlocking { retryAll() }

        override fun getBackoffIntervals(): LongArray = BACKOFF_MILLIS

        override fun getDefaultDelay(): Long = DEFAULT_DELAY_MILLIS
    }

    companion object {
        private const val TAG = "RetryQueue"
        const val DEFAULT_MAX_COUNT = 5
        const val DEFAULT_KEEP_MILLIS = 3L * 24 * 60 * 60 * 1000
        const val DEFAULT_DELAY_MILLIS = 60_000L
        private const val MIN_WAIT_MILLIS = 1_000L
        /**
         * Handed to RetryScheduler as its back-off steps of 15, 30 and 60 seconds.
         */
        private val BACKOFF_MILLIS = longArrayOf(15_000L, 30_000L, 60_000L)
    }
}

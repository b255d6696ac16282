/*
 * Exercises StatisticsQueue and RetryQueue against in-memory Room databases and a local
 * AppApiServer. An event reported while the server is unreachable must wait in the retry queue and
 * reach the server once it is back. Two DAO tests pin the trimming queries. Each test gets fresh
 * databases and a fresh server, closed in close().
 */
package com.welsalia.statistics

import android.app.Application
import androidx.room.Room
import client.RetrofitClient
import com.welsalia.common.net.AhzyApi
import com.welsalia.retry.RetryQueue
import com.welsalia.retry.db.RetryDatabase
import com.welsalia.retry.db.entity.RetryEntity
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.runBlocking
import net.NetClientConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.AppApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsQueueTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val statisticsDb = Room.inMemoryDatabaseBuilder(app, StatisticsDatabase::class.java).build()
    private val retryDb = Room.inMemoryDatabaseBuilder(app, RetryDatabase::class.java).build()
    private val server = AppApiServer.fromResource()

    @After
    fun close() {
        server.stop()
        statisticsDb.close()
        retryDb.close()
    }

    /**
     * The 2 s timeout makes calls to an unreachable server give up quickly.
     */
    private fun api(url: String): AhzyApi = RetrofitClient.genRetrofitClient(object : NetClientConfig() {
        override val baseUrl = url
        override val timeoutMillis = 2_000L
    }).create(AhzyApi::class.java)

    @Test
    fun eventQueuedWhileTheServerIsDownStaysAndIsUploadedOnRetry() = runBlocking {
        // Starting and then stopping the server gives a real URL with nothing listening on it.
        val downUrl = server.start().url.also { server.stop() }
        val retry = RetryQueue(retryDb.retryDao())
        val offline = StatisticsQueue(statisticsDb.statisticsDao(), api(downUrl), retry)
        offline.report("add_account", mapOf("count" to 2))
        assertFalse(offline.upload())
        assertEquals(1, retry.pending().size)

        server.start()
        // This queue is built but not kept: building it on the same retry queue is what lets
        // retryAll reach the running server here.
        StatisticsQueue(statisticsDb.statisticsDao(), api(server.url), retry)
        assertTrue(retry.retryAll())
        assertEquals(listOf("add_account"), server.receivedStatistics().map { it["name"] })
        // The server's parsed JSON holds numbers as Double, so the count of 2 reads back as 2.0.
        assertEquals(2.0, (server.receivedStatistics()[0]["params"] as Map<*, *>)["count"])
        assertTrue(retry.pending().isEmpty())
    }

    @Test
    fun deleteOldestKeepsTheNewestRows() = runBlocking {
        val dao = statisticsDb.statisticsDao()
        val ids = (1..3).map { dao.insert(StatisticsEntity(name = "e$it", time = it.toLong())) }
        dao.deleteOldest()
        // Rows e1 to e3 have times 1 to 3; deleteOldest removes only e1, leaving the other two ids
        // in order.
        assertEquals(ids.drop(1), dao.getPendingStatistics(10).map { it.id })
    }

    @Test
    fun deleteExpiredKeepsRowsNotYetExpired() = runBlocking {
        val dao = retryDb.retryDao()
        for (expire in listOf(100L, 200L, 300L)) {
            dao.insert(RetryEntity(data = "d$expire", tag = "t", retryMaxCount = 3, createTime = 0, expireTime = expire))
        }
        // With expiries 100, 200 and 300 and a cutoff of 200, only 100 goes: a row expiring
        // exactly at the cutoff is kept.
        dao.deleteExpired(200L)
        assertEquals(listOf(200L, 300L), dao.getAll().map { it.expireTime }.sorted())
    }
}

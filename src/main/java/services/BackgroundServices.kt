/*
 * Starts and stops the library's background services: crash reporting and the APM session report,
 * the upload retry queue, and the statistics queue. They all run on one IO coroutine scope that
 * stop cancels. start always calls stop first, so a restart replaces the scope, the queues and the
 * open databases rather than adding to them. report hands an event to the running statistics
 * queue.
 */
package services

import android.app.Application
import android.util.Log
import androidx.room.RoomDatabase
import app.bootstrap.SdkInitializer
import app.crash2.CollectorHost
import app.crash2.CrashReporter
import com.welsalia.common.net.AhzyApi
import com.welsalia.retry.RetryQueue
import com.welsalia.retry.db.RetryDatabase
import com.welsalia.statistics.StatisticsQueue
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The library's background services that LibCommon.initServices starts: the statistics queue
 * (uploaded to the app server, AhzyApi), the upload retry queue, crash reporting and the APM
 * SDK's session report (both to the collector, app.crash2.CollectorHost).
 */
object BackgroundServices {
    private const val TAG = "BackgroundServices"

    /**
     * This is the scope of the current run. It is null before start and after stop, and report
     * refuses to work while it is null.
     */
    @Volatile
    private var scope: CoroutineScope? = null

    /**
     * These are the Room databases opened by the current run, kept so that stop can close them.
     */
    private val databases = ArrayList<RoomDatabase>()

    @Volatile
    var retryQueue: RetryQueue? = null
        private set

    @Volatile
    var statisticsQueue: StatisticsQueue? = null
        private set

    /** Starts the services [options] turn on, with the application and the AhzyApi from Koin. */
    @JvmStatic
    fun start(options: ServiceOptions, debug: Boolean) {
        // Koin must already be started and must provide both the Application and an AhzyApi, or
        // get throws.
        val koin = GlobalContext.get()
        start(koin.get<Application>(), koin.get<AhzyApi>(), options, debug)
    }

    @JvmStatic
    @Synchronized
    fun start(application: Application, api: AhzyApi, options: ServiceOptions, debug: Boolean) {
        // Stopping first cancels the earlier run's tasks and closes its databases before new ones
        // open.
        stop()
        // A failed task (say, the database closed by stop) is logged; it is no crash of the app.
        val failures = CoroutineExceptionHandler { _, e -> Log.w(TAG, "service task failed", e) }
        // With SupervisorJob, one failed task does not cancel the others. The handler logs
        // uncaught failures instead of letting them crash the process.
        val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + failures)
        scope = serviceScope
        if (options.crashReport) {
            // The APM SDK's start: once per process, it sends the session report to the collector
            // (only when one is set), and its crash-and-stall monitor sends what it finds there.
            if (CollectorHost.isConfigured()) {
                // The SDK is only started when a collector host is configured. Crash files are
                // still written and uploaded either way.
                SdkInitializer.init(application, AppConfigSource(application), false, false, options.crashReport)
            }
            CrashReporter.install(application)
            // Crash files of earlier runs go to the collector now.
            serviceScope.launch {
                val sent = CrashReporter.uploadReports(application)
                if (debug) Log.d(TAG, "crash reports sent: $sent")
            }
        }
        // The retry queue is always created, even when statistics are off, because the statistics
        // queue needs it.
        val retry = RetryQueue(RetryDatabase.open(application).also { databases.add(it) }.retryDao())
        retryQueue = retry
        if (options.statistics) {
            val statistics = StatisticsQueue(
                StatisticsDatabase.open(application).also { databases.add(it) }.statisticsDao(), api, retry,
                options.maxPendingEvents,
            )
            statisticsQueue = statistics
            // Events kept by an earlier run go out now.
            serviceScope.launch { statistics.upload() }
        }
        // The retry queue is started last, on the new scope, after the statistics queue that uses
        // it has been built.
        retry.start(application, serviceScope)
    }

    /** Keeps an event and uploads it; false when the statistics queue is not running. */
    @JvmStatic
    fun report(name: String, params: Map<String, Any?>?): Boolean {
        // If start has not run, or stop has been called, the event is not kept and the method
        // returns false.
        val statistics = statisticsQueue ?: return false
        val serviceScope = scope ?: return false
        // Both the report and the upload run off the caller's thread. A true result means the
        // event was queued, not that it was delivered.
        serviceScope.launch {
            statistics.report(name, params)
            statistics.upload()
        }
        return true
    }

    /** Stops the running services (a new application instance starts them again). */
    @JvmStatic
    @Synchronized
    fun stop() {
        // Cancelling the scope ends the running upload and retry tasks. Tasks that touch a closed
        // database fail into the logging handler.
        scope?.cancel()
        scope = null
        statisticsQueue = null
        retryQueue = null
        // Each close failure is swallowed separately, so one failure does not stop the other
        // databases from being closed.
        databases.forEach { runCatching { it.close() } }
        databases.clear()
    }
}

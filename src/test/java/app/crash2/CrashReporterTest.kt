/*
 * Installs the crash reporter over a recording default handler, then crashes a worker thread. It
 * checks that one report file holds the message and that the recorder still received the
 * throwable. It then points uploads at a loopback collector through a system property and expects
 * one sent report and an emptied store. The handler, collector and property are all reset after
 * the test.
 */
package app.crash2

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.CrashCollectorServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReporterTest {
    /**
     * Captured at construction, before the test swaps handlers, so restore puts back the runner's
     * own handler.
     */
    private val previous = Thread.getDefaultUncaughtExceptionHandler()
    private val collector = CrashCollectorServer()

    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous)
        collector.stop()
        System.clearProperty(CollectorHost.PROPERTY)
    }

    @Test
    fun uncaughtExceptionWritesACrashFileThatTheStoreListsAndSends() {
        val app = RuntimeEnvironment.getApplication()
        var delegated: Throwable? = null
        // Set before install, so the reporter's handler sits over this one, which records what it
        // is passed.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> delegated = e }
        CrashReporter.install(app)

        val worker = Thread { throw IllegalStateException("boom") }
        worker.start()
        // join returns only after the worker's uncaught handling has finished, so the report
        // already exists when listed.
        worker.join()

        val reports = CrashReporter.listReports(app)
        assertEquals(1, reports.size)
        assertTrue(reports[0].readText().contains("boom"))
        assertSame(IllegalStateException::class.java, delegated?.javaClass)

        System.setProperty(CollectorHost.PROPERTY, collector.start().url)
        assertEquals(1, CrashReporter.uploadReports(app))
        assertTrue(collector.receivedCrashes()[0].getString("stack").contains("boom"))
        assertTrue(CrashReporter.listReports(app).isEmpty())
    }
}

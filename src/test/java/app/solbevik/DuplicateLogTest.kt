/*
 * Initialises the database manager on the test application and records three duplicate-log
 * entries, two of which share a key with different timestamps. The table then holds one row for
 * that path and two rows in all.
 */
package app.solbevik

import android.app.Application
import app.solbevik.db.NpthDatabaseManager
import model.DuplicateLogEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The npth_log.db duplicate log keeps one entry per path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuplicateLogTest {

    @Test
    fun recordingAPathTwiceKeepsOneRow() {
        val manager = NpthDatabaseManager.getInstance()
        manager.init(RuntimeEnvironment.getApplication())
        val db = manager.database
        // Same key with timestamps 1 and 2, so the second record must not add a row.
        for (time in listOf(1L, 2L)) {
            manager.store.recordDuplicateLog(db, DuplicateLogEntry().apply { key = "/crash/a.txt"; timestamp = time })
        }
        manager.store.recordDuplicateLog(db, DuplicateLogEntry().apply { key = "/crash/b.txt"; timestamp = 3L })

        // The entry's key is stored in the path column.
        assertEquals(1, db.query("duplicatelog", null, "path=?", arrayOf("/crash/a.txt"), null, null, null).use { it.count })
        assertEquals(2, db.query("duplicatelog", null, null, null, null, null, null).use { it.count })
    }
}

/*
 * Records when each ad's download was last paused by a click, both in a process-wide map and on
 * the click model itself.
 */
package com.ss.android.paidownloadlib.status

import com.ss.android.paidownloadad.api.model.ClickModel
import java.util.concurrent.ConcurrentHashMap

/** When each ad's download was last paused by a click. */
class PauseStateManager private constructor() {
    companion object {
        private val instance = PauseStateManager()

        @JvmStatic
        fun getInstance(): PauseStateManager = instance
    }

    private val pausedAt = ConcurrentHashMap<Long, Long>()

    /** Records the pause click of [clickModel] (none when it is unknown). */
    fun record(clickModel: ClickModel?) {
        // A null click is ignored, so neither the map nor any model is touched.
        clickModel ?: return
        // A later pause of the same ad overwrites the earlier time.
        pausedAt[clickModel.model.id] = System.currentTimeMillis()
        clickModel.updateTime = System.currentTimeMillis()
    }
}

/*
 * Chains two steps: runAsync wraps a task and its input, onResult adds a follow-up, and start runs
 * the task on a pool thread and posts its result to the main looper.
 */
package com.ss.android.paidownloadlib.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** Runs a task off the main thread and hands its result to a second task on the main thread. */
object ThreadUtils {
    /**
     * A cached pool of daemon threads: idle threads are reused, and they never keep the process
     * from exiting.
     */
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "paidownload-async").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())

    /** One step: takes the previous result (or the start data), returns its own. */
    interface Task {
        fun apply(data: Any?): Any
    }

    /** An async run of [task] on [data]; nothing runs before start(). */
    @JvmStatic
    fun runAsync(task: Task, data: Any?): AsyncRun = AsyncRun(task, data)

    class AsyncRun internal constructor(private val task: Task, private val data: Any?) {
        private var resultTask: Task? = null

        /** The task that gets the result, on the main thread. */
        fun onResult(task: Task): AsyncRun {
            resultTask = task
            return this
        }

        fun start() {
            executor.execute {
                val result = task.apply(data)
                // If the task throws, nothing is posted and the result task never runs.
                resultTask?.let { next -> mainHandler.post { next.apply(result) } }
            }
        }
    }
}

/*
 * One shared instance owns a main-looper Handler for delays and a single daemon worker thread for
 * background work. Every alias method funnels into schedule or execute. Delayed background work
 * first waits on the main handler and is then queued to the worker.
 */
package com.ss.android.paidownloadlib

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** Runs the download library's delayed work on the main thread and its slow work on a worker. */
class ThreadHelper private constructor() {
    companion object {
        private val instance = ThreadHelper()

        @JvmStatic
        fun get(): ThreadHelper = instance

        @JvmStatic
        fun getInstance(): ThreadHelper = instance
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * With one thread, background tasks run one at a time in submission order. The daemon flag
     * keeps the thread from holding the process open.
     */
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "paidownload-worker").apply { isDaemon = true } }

    /** Runs [task] after [delayMillis]. */
    fun schedule(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    /**
     * This method and postDelayed are the same as schedule, so the task runs on the main thread,
     * not on the worker.
     */
    fun scheduleDelayed(task: Runnable, delayMillis: Long) = schedule(task, delayMillis)

    fun postDelayed(task: Runnable, delayMillis: Long) = schedule(task, delayMillis)

    fun executeAsync(task: Runnable) = execute(task)

    fun runInBackground(task: Runnable) = execute(task)

    fun runInBackgroundDelayed(task: Runnable, delayMillis: Long) = executeAsyncDelayed(task, delayMillis)

    fun executeDelayed(task: Runnable, delayMillis: Long) = executeAsyncDelayed(task, delayMillis)

    /** Runs [task] on the library's worker thread. */
    fun post(task: Runnable) = execute(task)

    /** Runs [task] on the worker thread after [delayMillis]. */
    fun executeAsyncDelayed(task: Runnable, delayMillis: Long) = schedule(Runnable { execute(task) }, delayMillis)

    /** Runs [task] on the library's worker thread. */
    fun execute(task: Runnable) {
        worker.execute(task)
    }
}

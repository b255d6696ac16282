package services

import com.welsalia.statistics.StatisticsQueue

/**
 * Options for the library's background services, handed to LibCommon.initServices.
 */
class ServiceOptions @JvmOverloads constructor(
    /** Keep reported events and upload them to the app server. */
    val statistics: Boolean = true,
    /**
     * Write a crash file for an uncaught exception and send the crash files and the session report
     * to the collector.
     */
    val crashReport: Boolean = true,
    /** Events kept at most while waiting for upload; the oldest goes first. */
    val maxPendingEvents: Int = StatisticsQueue.DEFAULT_MAX_PENDING,
)

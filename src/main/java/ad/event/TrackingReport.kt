/*
 * Built by chained setters that each return the same object, then stamped with a time by finish;
 * finished is transient, so Gson leaves it out of the report's keys.
 */
package ad.event

/**
 * One tracking report: the price, time, delay and event name sent with a tracking URL. It is
 * serialized with Gson as the params of the "ai_dsp_report" action report, so its fields are the
 * report's keys.
 */
class TrackingReport {
    var price: String? = null
    var timestamp: Long = 0
    var delay: Int = 0
    var event: String? = null
    var extra: String? = null

    /** Set by [finish] (also named [send] and [build]); a report is complete from then on. */
    @Transient
    var finished: Boolean = false
        private set

    fun setPrice(price: String?) = apply { this.price = price }
    /**
     * A numeric price is stored as its decimal text, so 1500 becomes "1500".
     */
    fun setPrice(price: Long) = apply { this.price = price.toString() }
    /**
     * Seconds, the same unit finish fills in.
     */
    fun setTimestamp(seconds: Long) = apply { this.timestamp = seconds }
    fun setDelay(delay: Int) = apply { this.delay = delay }
    /**
     * Writes the same delay field as setDelay, so whichever of the two is called last wins.
     */
    fun setDuration(duration: Int) = apply { this.delay = duration }
    fun setEvent(event: String?) = apply { this.event = event }
    fun setExtra(extra: String?) = apply { this.extra = extra }

    /** Completes the report; a report without a time gets the current time in seconds. */
    fun finish(): TrackingReport {
        // Zero means unset, so an explicit 0 is replaced as well; a clock of 12345678 ms gives
        // 12345.
        if (timestamp == 0L) {
            timestamp = System.currentTimeMillis() / 1000
        }
        finished = true
        return this
    }

    fun send(): TrackingReport = finish()

    fun build(): TrackingReport = finish()
}

/*
 * Keeps process-wide counters of successful market jumps in companion fields that only
 * onJumpSuccess writes.
 */
package com.ss.android.paidownloadlib.addownload.market

/** Counts the market jumps that succeeded and remembers when the last one did. */
class MarketJumpRecorder {
    companion object {
        @Volatile
        var lastJumpTime: Long = 0
            private set
        @Volatile
        var jumpCount: Int = 0
            private set

        fun onJumpSuccess() {
            // Wall-clock milliseconds, so the value shifts if the device clock is changed.
            lastJumpTime = System.currentTimeMillis()
            jumpCount++
        }
    }
}

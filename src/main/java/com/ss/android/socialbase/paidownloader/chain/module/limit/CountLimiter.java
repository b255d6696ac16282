/*
 * Counts successful acquisitions up to a fixed limit; once reached, tryAcquire refuses, and
 * nothing here lowers the count.
 */
package com.ss.android.socialbase.paidownloader.chain.module.limit;

public class CountLimiter {
    private int count;
    private int limit;

    public CountLimiter(final int limit) {
        this.limit = limit;
    }

    public boolean tryAcquire(final boolean increase) {
        if (count >= limit) {
            return false;
        }
        if (increase) {
            ++count;
        }
        return true;
    }
}

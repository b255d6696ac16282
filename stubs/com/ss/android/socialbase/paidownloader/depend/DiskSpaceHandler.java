// Stand-in for the socialbase download engine's disk-space hook (the engine core, which can't be had
// here): asked to free room when a download needs more than the disk has.
package com.ss.android.socialbase.paidownloader.depend;

public interface DiskSpaceHandler {
    /** Frees what it can; true when at least needBytes are free afterwards. */
    boolean freeSpace(long needBytes, long availableBytes);
}

// Stand-in for the socialbase download engine's StatusUtils (the engine core, which can't be had here).
package com.ss.android.socialbase.paidownloader.scheduling;

public class StatusUtils {
    /** Active: pending or running (positive statuses). */
    public static boolean f(int status) { return status > 0; }

    /** Failed. */
    public static boolean g(int status) { return status == -1; }
}

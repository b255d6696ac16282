/*
 * Holds one shared AtomicBoolean for the ad runtime switch. It is created false, and every caller
 * gets the same instance.
 */
package com.ss.android.paidownloadlib;

import java.util.concurrent.atomic.AtomicBoolean;

/** Library-wide switches of the download library. */
public class AdDownloadContext {

    /** Whether the library's requests run through the ad runtime's services (off until the host turns it on). */
    public static class Runtime {
        private static final AtomicBoolean adRuntimeFlag = new AtomicBoolean(false);

        public static AtomicBoolean getAdRuntimeFlag() {
            // Callers change the flag through the returned object, so every reader sees the same
            // value.
            return adRuntimeFlag;
        }
    }
}

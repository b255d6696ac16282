// Stand-in for the socialbase download engine's run states (the engine core, which can't be had here).
package com.ss.android.socialbase.paidownloader.scheduling;

public enum RunStatus {
    RUN_STATUS_NONE, RUN_STATUS_PAUSE, RUN_STATUS_CANCELED
}

// Stand-in for the socialbase download engine's ListenerType (the engine core, which can't be had here).
package com.ss.android.socialbase.paidownloader.constants;

public enum ListenerType {
    MAIN, SUB, NOTIFICATION
}

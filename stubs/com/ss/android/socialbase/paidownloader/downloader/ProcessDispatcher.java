// Stand-in for the socialbase download engine's ProcessDispatcher (the engine core, which can't be
// had here): which tasks run silently (no UI); every task runs in this process.
package com.ss.android.socialbase.paidownloader.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProcessDispatcher {
    private static final ProcessDispatcher INSTANCE = new ProcessDispatcher();
    private final Map<Integer, Boolean> silent = new ConcurrentHashMap<>();

    public static ProcessDispatcher getInstance() { return INSTANCE; }

    /** 1 when the task runs silently, 0 otherwise. */
    public int getProcessStatus(int id) {
        return Boolean.TRUE.equals(silent.get(id)) ? 1 : 0;
    }

    public void setProcessStatus(int id, boolean isSilent) {
        silent.put(id, isSilent);
    }
}

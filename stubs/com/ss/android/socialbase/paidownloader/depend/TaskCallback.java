// Stand-in for the socialbase download engine's TaskCallback (the engine core, which can't be had
// here): the host's callback of a task; no member of it is called here.
package com.ss.android.socialbase.paidownloader.depend;

public interface TaskCallback {
}

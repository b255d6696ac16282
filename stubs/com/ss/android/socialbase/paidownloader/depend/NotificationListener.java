// Stand-in for the socialbase download engine's NotificationListener (the engine core, which can't be
// had here): told when a task's notification should change; no member of it is called here.
package com.ss.android.socialbase.paidownloader.depend;

public interface NotificationListener {
}

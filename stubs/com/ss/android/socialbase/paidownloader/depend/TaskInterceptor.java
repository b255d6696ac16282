// Stand-in for the socialbase download engine's TaskInterceptor (the engine core, which can't be had
// here): may hold a task back; no member of it is called here.
package com.ss.android.socialbase.paidownloader.depend;

public interface TaskInterceptor {
}

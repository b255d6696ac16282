// Stand-in for the socialbase download engine's chain step (the engine core, which can't be had
// here): one step of a task's download run, attached to the run's context.
package com.ss.android.socialbase.paidownloader.chain;

import com.ss.android.socialbase.paidownloader.chain.context.ChainContext;
import com.ss.android.socialbase.paidownloader.exception.ChainException;

public interface ChainHandler {
    ChainHandler attach(ChainContext context);

    void handle(ChainRunner runner) throws ChainException;

    void onStart();

    void onFinish();

    void onProgress(long downloadDelta, int totalLen);
}

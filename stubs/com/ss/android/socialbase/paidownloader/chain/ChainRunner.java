// Stand-in for the socialbase download engine's chain runner (the engine core, which can't be had
// here): runs a task's steps in turn.
package com.ss.android.socialbase.paidownloader.chain;

import com.ss.android.socialbase.paidownloader.exception.ChainException;

public interface ChainRunner {
    void cancel();

    void proceed() throws ChainException;

    /** The current step is done: the chain goes on with its next step. */
    default void finish() throws ChainException {
        proceed();
    }
}

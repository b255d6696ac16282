// Stand-in for the socialbase download engine's ChainException (the engine core, which can't be had
// here): a step of a task's run failed.
package com.ss.android.socialbase.paidownloader.exception;

public class ChainException extends Exception {
    public ChainException(String message) {
        super(message);
    }
}

// Stand-in for the socialbase download engine's BaseException (the engine core, which can't be had
// here): a download error with the engine's error code.
package com.ss.android.socialbase.paidownloader.exception;

public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return getMessage(); }
}

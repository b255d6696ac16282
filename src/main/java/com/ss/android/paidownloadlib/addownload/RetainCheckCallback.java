/*
 * Receives the retention server's yes-or-no answer for a click in a single call.
 */
package com.ss.android.paidownloadlib.addownload;

/** Whether the retention server allows the retention message for a click. */
public interface RetainCheckCallback {
    void onResult(boolean check);
}

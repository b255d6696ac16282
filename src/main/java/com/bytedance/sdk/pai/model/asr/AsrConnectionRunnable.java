/*
 * Runnable that casts its stored object to PAIASRConnection and runs that class's static
 * end-timeout trigger on it.
 */
package com.bytedance.sdk.pai.model.asr;

public final class AsrConnectionRunnable implements Runnable {
    public final Object connection;

    public AsrConnectionRunnable(Object obj) {
        this.connection = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Throws ClassCastException if the constructor received an object that is not a
        // PAIASRConnection.
        PAIASRConnection.triggerEndTimeout((PAIASRConnection) this.connection);
    }
}

/*
 * Declares a Binder interface with a nested abstract stub that extends Binder and a proxy that
 * wraps a remote IBinder and hands it back from asBinder.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteCallback extends IInterface {
    public static abstract class RemoteCallbackStub extends Binder implements IRemoteCallback {

        public RemoteCallbackStub() {
        }

        public static final class RemoteCallbackProxy implements IRemoteCallback {
            public final IBinder remote;

            public RemoteCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return (remote);
            }
        }

        /**
         * Set once to 0 in the static block below; being final, it cannot change afterwards.
         */
        public static final int NO_TRANSACTION;

        static {
            NO_TRANSACTION = 0;
        }
    }
}

/*
 * Declares a second Binder interface built the same way: an abstract Binder-based stub for the
 * receiving side, and a proxy that keeps the remote IBinder and returns it from asBinder.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {
    public static abstract class RemoteServiceStub extends Binder implements IRemoteService {

        public RemoteServiceStub() {

        }

        public static final class RemoteServiceProxy implements IRemoteService {
            public final IBinder remote;

            public RemoteServiceProxy(IBinder remote) {
                // Stored without a null check, so asBinder returns whatever was passed here, null
                // included.
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return (remote);
            }
        }

        public static final int NO_TRANSACTION;

        static {
            NO_TRANSACTION = 0;
        }
    }
}

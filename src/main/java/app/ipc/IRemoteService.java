/*
 * Declares a Binder-based remote interface. Its stub extends Binder, and its nested proxy wraps a
 * remote IBinder that asBinder hands back to callers.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {

    abstract class RemoteServiceStub extends Binder implements IRemoteService {
        public static final int TRANSACTION_CODE = 0;

        public static final class RemoteServiceProxy implements IRemoteService {
            public final IBinder binder;

            public RemoteServiceProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // Returns the wrapped binder unchanged, so the proxy and the IBinder it was built
                // from refer to the same remote object.
                return this.binder;
            }
        }
    }
}

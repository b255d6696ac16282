package app.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 奇酷 OAID Binder 接口。
 */
public interface OaidInterface extends IInterface {
    /**
     * 获取设备 OAID。
     *
     * @return OAID 字符串
     */
    String getOAID() throws RemoteException;

    /** OaidInterface 的 Binder Stub 及 Proxy 代理。 */
    abstract class Stub extends Binder implements OaidInterface {

        public static final int DEFAULT_CODE = 0;

        /** 接口描述字符串，用于 Binder 跨进程调用校验。 */
        private static final String DESCRIPTOR = "com.qiku.id.IOAIDInterface";

        /** 获取 OAID 的事务 ID。 */
        private static final int TRANSACTION_getOaid = 3;

        /**
         * 客户端代理：将 getOAID 调用通过 IBinder.transact 封送到远端服务。
         */
        public static final class Proxy implements OaidInterface {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * 返回底层 IBinder 对象。
             *
             * @return 远端服务的 IBinder 引用
             */
            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * 通过 Binder transact 向远端服务请求设备 OAID。
             *
             * @return 设备的 OAID 字符串
             */
            @Override
            public final String getOAID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    // The interface token must be written first so the remote side can check the
                    // descriptor before reading arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // transact 返回 false 时不做额外处理
                    if (!remote.transact(TRANSACTION_getOaid, data, reply, 0)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    // Rethrows any exception the remote wrote into the reply, before the string is
                    // read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws; the
                    // result is already copied out by then.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}

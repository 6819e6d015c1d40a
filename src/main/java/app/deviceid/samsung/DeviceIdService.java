/*
 * Binder IPC contract with three string queries, one taking no argument and two taking a package
 * name. On the serving side, Stub subclasses implement the getters and onTransact routes each
 * incoming code to them; on the client side, Proxy packs a call into a Parcel and sends it through
 * the remote binder. asInterface picks between the two. Both sides must agree on DESCRIPTOR, the
 * transaction codes and the order in which values are written and read.
 */
package app.deviceid.samsung;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings("ConstantConditions")
public interface DeviceIdService extends IInterface {
    String getOaid() throws RemoteException;

    String getAaid(String packageName) throws RemoteException;

    String getVaid(String packageName) throws RemoteException;

    /**
     * Serving-side base class: a subclass supplies the three getters, and onTransact unpacks
     * requests and calls them.
     */
    abstract class Stub extends Binder implements DeviceIdService {
        public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
        /**
         * Codes start at FIRST_CALL_TRANSACTION and rise by one in declaration order; the client
         * and server must use the same numbers, or calls reach the wrong method.
         */
        public static final int TRANSACTION_getOaid = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_getAaid = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_getVaid = IBinder.FIRST_CALL_TRANSACTION + 2;

        /**
         * attachInterface registers this object under DESCRIPTOR, so queryLocalInterface in the
         * same process finds it directly.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a same-process DeviceIdService is returned as is, with no
         * parceling; any other binder is wrapped in a Proxy.
         */
        public static DeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof DeviceIdService) ? (DeviceIdService) iin : new DeviceIdService.Stub.Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String _result;
            switch (code) {
                // Answers a descriptor query without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getOaid: {
                    // enforceInterface checks that the caller's token equals DESCRIPTOR before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getOaid();
                    // writeNoException must come before the result, because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAaid: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the package name in the same position Proxy wrote it, right after the
                    // token.
                    String _arg0 = data.readString();
                    _result = this.getAaid(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getVaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    _result = this.getVaid(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Codes not handled here fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side: each call fills a fresh Parcel, makes a synchronous transact with flags 0,
         * and reads back one string.
         */
        public static class Proxy implements DeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    // The token goes first, to match enforceInterface on the serving side.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_getOaid, _data, _reply, 0);
                    // readException rethrows an exception reported by the remote side before the
                    // string is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public String getAaid(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The single string argument follows the token; onTransact reads it back in
                    // this order.
                    _data.writeString(packageName);
                    this.remote.transact(TRANSACTION_getAaid, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public String getVaid(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    this.remote.transact(TRANSACTION_getVaid, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}

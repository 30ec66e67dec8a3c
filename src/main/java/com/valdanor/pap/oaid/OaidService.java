/*
 * Client side of a binder call that asks another app's identifier service for its OAID.
 * asInterface turns the IBinder received on binding into an OaidService. That is the object itself
 * when it lives in this process, or a Proxy that makes getOaid one transaction and reads back a
 * string.
 */
package com.valdanor.pap.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of the open device identifier service, in the form AIDL generates.
 */
public interface OaidService extends IInterface
{
    String getOaid() throws RemoteException;

    abstract class Stub extends Binder implements OaidService
    {
        /**
         * The same string is written as the interface token on each call and used as the key for
         * queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
        /**
         * The code for getOaid; FIRST_CALL_TRANSACTION is the first code free for user calls.
         */
        static final int TRANSACTION_getOaid = IBinder.FIRST_CALL_TRANSACTION;

        public Stub()
        {
            // Registers this object under DESCRIPTOR, so asInterface hands it back directly inside
            // the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static OaidService asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof OaidService) {
                return (OaidService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        private static class Proxy implements OaidService
        {
            private final IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            @Override
            public String getOaid() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getOaid, data, reply, 0);
                    // Rethrows an exception that the service wrote into the reply, before the
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

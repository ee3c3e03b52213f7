package app.installreferrer;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BaseStub;
import binder.ParcelCompat;

/**
 * Binder interface for asking a remote service for install referrer data, carried in a Bundle both
 * ways.
 */
public interface InstallReferrerInterface extends IInterface {
    Bundle getInstallReferrer(Bundle packageNameBundle) throws RemoteException;

    public static abstract class Stub extends BaseStub implements InstallReferrerInterface {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static final class Proxy extends BaseProxy implements InstallReferrerInterface {
            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                final int flag = ParcelCompat.flag;
                // A 1 marks the Bundle as present; the remote side expects this marker before the
                // Bundle contents.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    // Transaction code 1 selects getInstallReferrer; both sides must use the same
                    // code.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException ex) {
                    reply.recycle();
                    throw ex;
                } finally {
                    data.recycle();
                }
                final Bundle readInt;
                // A 0 marker means the remote returned a null Bundle.
                if (reply.readInt() == 0) {
                    readInt = null;
                } else {
                    readInt = Bundle.CREATOR.createFromParcel(reply);
                }
                reply.recycle();
                return readInt;
            }

            protected Proxy() {
                super(null);
            }
        }
    }
}

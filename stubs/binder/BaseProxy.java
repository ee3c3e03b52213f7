// Stand-in for the AIDL proxy base of the install referrer library (renamed package): holds the remote binder.
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class BaseProxy implements IInterface {
    protected final IBinder remote;

    protected BaseProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

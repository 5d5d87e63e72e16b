// Stand-in for Play services' BaseProxy: one-way transactions on a remote binder.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class StubProxy {
    public final IBinder remote;
    public final String descriptor;

    public StubProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void transact(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // Wrapped in IllegalStateException here, whereas BaseProxy lets the RemoteException
            // reach its caller.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}

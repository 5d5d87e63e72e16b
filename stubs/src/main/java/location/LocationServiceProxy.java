// Stand-in for Play services' location service proxy.
package location;

import android.os.IBinder;
import binder.StubProxy;

public final class LocationServiceProxy extends StubProxy {
    public LocationServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}

// Stand-in for Play services' LocationRequestInternal.
package location;

import com.google.android.gms.location.LocationRequest;
import java.util.List;

public final class RequestSettings {
    public final LocationRequest request;
    public final List clients;
    public final boolean[] flags;
    public final long maxAgeMillis;

    public RequestSettings(LocationRequest request, List clients, boolean a, boolean b, boolean c, boolean d, long maxAgeMillis) {
        this.request = request;
        this.clients = clients;
        this.flags = new boolean[] {a, b, c, d};
        this.maxAgeMillis = maxAgeMillis;
    }
}

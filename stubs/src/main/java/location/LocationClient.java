// Stand-in for Play services' location client: its features, listener transports and service.
package location;

import features.ApiFeature;
import java.util.HashMap;

public final class LocationClient {
    public final HashMap<Object, Object> listeners = new HashMap<>();
    public ApiFeature[] availableFeatures;
    public LocationServiceProxy service;

    public ApiFeature[] getAvailableFeatures() {
        return availableFeatures;
    }

    public LocationServiceProxy getService() {
        return service;
    }
}

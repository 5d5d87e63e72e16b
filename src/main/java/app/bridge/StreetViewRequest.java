/*
 * Carrier that pairs a street view platform view with the latitude and longitude to show, whether
 * the request is sent at once or queued.
 */
package app.bridge;

public final class StreetViewRequest {
    public final StreetViewPlatformView view;
    public final double latitude;
    public final double longitude;

    public StreetViewRequest(StreetViewPlatformView streetViewPlatformView, double latitude, double longitude) {
        this.view = streetViewPlatformView;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

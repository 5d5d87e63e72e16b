// Stand-in for google_maps_flutter_android's Pigeon class PlatformMapConfiguration (renderer is the marker type) (ObjectCodec kind 3).
package model;

public final class MapConfiguration extends util.PigeonRecord {
    public final Boolean compassEnabled;
    public final CameraTargetBounds cameraTargetBounds;
    public final MapType mapType;
    public final ZoomRange zoomRange;
    public final Boolean mapToolbarEnabled;
    public final Boolean rotateGesturesEnabled;
    public final Boolean scrollGesturesEnabled;
    public final Boolean tiltGesturesEnabled;
    public final Boolean trackCameraPosition;
    public final Boolean zoomControlsEnabled;
    public final Boolean zoomGesturesEnabled;
    public final Boolean myLocationEnabled;
    public final Boolean myLocationButtonEnabled;
    public final EdgeInsets padding;
    public final Boolean indoorViewEnabled;
    public final Boolean trafficEnabled;
    public final Boolean buildingsEnabled;
    public final Boolean liteModeEnabled;
    public final RendererKind renderer;
    public final String cloudMapId;
    public final String style;

    public MapConfiguration(Boolean compassEnabled, CameraTargetBounds cameraTargetBounds, MapType mapType, ZoomRange zoomRange, Boolean mapToolbarEnabled, Boolean rotateGesturesEnabled, Boolean scrollGesturesEnabled, Boolean tiltGesturesEnabled, Boolean trackCameraPosition, Boolean zoomControlsEnabled, Boolean zoomGesturesEnabled, Boolean myLocationEnabled, Boolean myLocationButtonEnabled, EdgeInsets padding, Boolean indoorViewEnabled, Boolean trafficEnabled, Boolean buildingsEnabled, Boolean liteModeEnabled, RendererKind renderer, String cloudMapId, String style) {
        this.compassEnabled = compassEnabled; this.cameraTargetBounds = cameraTargetBounds;
        this.mapType = mapType; this.zoomRange = zoomRange; this.mapToolbarEnabled = mapToolbarEnabled;
        this.rotateGesturesEnabled = rotateGesturesEnabled;
        this.scrollGesturesEnabled = scrollGesturesEnabled; this.tiltGesturesEnabled = tiltGesturesEnabled;
        this.trackCameraPosition = trackCameraPosition; this.zoomControlsEnabled = zoomControlsEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled; this.myLocationEnabled = myLocationEnabled;
        this.myLocationButtonEnabled = myLocationButtonEnabled; this.padding = padding;
        this.indoorViewEnabled = indoorViewEnabled; this.trafficEnabled = trafficEnabled;
        this.buildingsEnabled = buildingsEnabled; this.liteModeEnabled = liteModeEnabled;
        this.renderer = renderer; this.cloudMapId = cloudMapId; this.style = style;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{compassEnabled, cameraTargetBounds, mapType, zoomRange, mapToolbarEnabled, rotateGesturesEnabled, scrollGesturesEnabled, tiltGesturesEnabled, trackCameraPosition, zoomControlsEnabled, zoomGesturesEnabled, myLocationEnabled, myLocationButtonEnabled, padding, indoorViewEnabled, trafficEnabled, buildingsEnabled, liteModeEnabled, renderer, cloudMapId, style};
    }
}

// Stand-in for google_maps_flutter_android's Pigeon class PlatformMapViewCreationParams (ObjectCodec kind 3).
package model;

import java.util.List;

public final class MapCreationParams extends util.PigeonRecord {
    public final CameraPosition cameraPosition;
    public final MapConfiguration configuration;
    public final List circles;
    public final List markers;
    public final List polygons;
    public final List polylines;
    public final List heatmaps;
    public final List tileOverlays;
    public final List clusterManagers;
    public final List groundOverlays;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public MapCreationParams(CameraPosition cameraPosition, MapConfiguration configuration, List circles, List markers, List polygons, List polylines, List heatmaps, List tileOverlays, List clusterManagers, List groundOverlays) {
        this.cameraPosition = cameraPosition; this.configuration = configuration; this.circles = circles;
        this.markers = markers; this.polygons = polygons; this.polylines = polylines;
        this.heatmaps = heatmaps; this.tileOverlays = tileOverlays; this.clusterManagers = clusterManagers;
        this.groundOverlays = groundOverlays;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{cameraPosition, configuration, circles, markers, polygons, polylines, heatmaps, tileOverlays, clusterManagers, groundOverlays};
    }
}

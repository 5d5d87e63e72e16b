// Stand-in for google_maps_flutter_android's Pigeon class PlatformWeightedLatLng (ObjectCodec kind 3).
package model;

public final class WeightedPoint extends util.PigeonRecord {
    public final LatLng point;
    public final double weight;

    public WeightedPoint(LatLng point, double weight) {
        this.point = point; this.weight = weight;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{point, weight};
    }
}

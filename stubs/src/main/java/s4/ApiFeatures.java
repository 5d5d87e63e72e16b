// Stand-in for Play services' CloudMessaging feature list.
package s4;

public final class ApiFeatures {
    public static final features.ApiFeature defaultFeature = new features.ApiFeature("cloud_messaging", 1);

    private ApiFeatures() {}
}

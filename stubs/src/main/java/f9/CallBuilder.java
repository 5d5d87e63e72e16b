// Stand-in for Play services' TaskApiCall.Builder as Firebase Messaging's proxy call uses it.
package f9;

public final class CallBuilder {
    public features.ApiFeature[] features;
    public Object runner;
    public int methodKey;

    public static CallBuilder builder() {
        return new CallBuilder();
    }

    public CallBuilder build() {
        if (runner == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return this;
    }
}

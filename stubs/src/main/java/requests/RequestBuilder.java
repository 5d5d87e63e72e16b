// Stand-in for Play services' TaskApiCall.Builder; build() returns the built call description.
package requests;

import clients.ClientWrapper;
import features.ApiFeature;

public final class RequestBuilder {
    public ClientWrapper call;
    public ApiFeature[] features;
    public int methodKey;

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public RequestBuilder build() {
        return this;
    }
}

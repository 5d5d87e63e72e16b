// Stand-in for Play services' Api descriptor.
package descriptors;

import apiclient.ClientKey;
import builders.SmsClientBuilder;

public final class ApiSpec {
    public final String name;
    public final SmsClientBuilder builder;
    public final ClientKey key;

    /**
     * No null checks here; Play services' Api rejects a null builder or key.
     */
    public ApiSpec(String name, SmsClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}

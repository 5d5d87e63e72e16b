// Stand-in for a datatransport serializer: holds the parts it is built from.
package serialization;

import compression.Compressor;
import di.Provider;
import encoding.Encoder;

public final class Serializer {
    public final Compressor compressor;
    public final Encoder encoder;
    public final SerializerDefaults defaults;
    public final SerializerInput input;
    public final Provider provider;

    public Serializer(Compressor compressor, Encoder encoder, SerializerDefaults defaults, SerializerInput input, Provider provider) {
        this.compressor = compressor;
        this.encoder = encoder;
        this.defaults = defaults;
        this.input = input;
        this.provider = provider;
    }
}

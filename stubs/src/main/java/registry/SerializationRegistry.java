// Stand-in for Tink's MutableSerializationRegistry: only opaque keys can be serialized; no parsers exist.
package registry;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;
import keys.KeyMaterial;

public final class SerializationRegistry {
    public static final SerializationRegistry GLOBAL = new SerializationRegistry();

    public final AtomicReference<SerializerTable> current = new AtomicReference<>(new SerializerTable());

    /**
     * Throws for every serialization and never consults keyParsers, while Tink looks up a
     * registered parser first.
     */
    public KeyMaterial parseKey(KeySerialization serialization) throws GeneralSecurityException {
        throw new GeneralSecurityException("No Key Parser for requested key type " + serialization.typeUrl + " available");
    }

    public Object serializeKey(KeyMaterial key) throws GeneralSecurityException {
        if (key instanceof OpaqueKey) {
            return ((OpaqueKey) key).serialization;
        }
        throw new GeneralSecurityException("No Key serializer for " + key.getClass());
    }
}

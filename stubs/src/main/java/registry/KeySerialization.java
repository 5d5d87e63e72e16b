// Stand-in for Tink's ProtoKeySerialization.
package registry;

import app.keyset.MaterialType;
import app.keyset.PrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.security.GeneralSecurityException;

public final class KeySerialization {
    public final String objectIdentifier;
    public final String typeUrl;
    public final ByteString value;
    public final MaterialType materialType;
    public final PrefixType prefixType;
    public final Integer idRequirement;

    private KeySerialization(String typeUrl, ByteString value, MaterialType materialType, PrefixType prefixType, Integer idRequirement) {
        // The identifier is the type URL string itself here, whereas Tink stores it as Bytes
        // converted from the URL's printable ASCII.
        this.objectIdentifier = typeUrl;
        this.typeUrl = typeUrl;
        this.value = value;
        this.materialType = materialType;
        this.prefixType = prefixType;
        this.idRequirement = idRequirement;
    }

    public static KeySerialization create(String typeUrl, ByteString value, MaterialType materialType, PrefixType prefixType, Integer idRequirement) throws GeneralSecurityException {
        if ((prefixType == PrefixType.RAW) != (idRequirement == null)) {
            throw new GeneralSecurityException("Keys with output prefix type raw must not have an id requirement, all others need one.");
        }
        return new KeySerialization(typeUrl, value, materialType, prefixType, idRequirement);
    }
}

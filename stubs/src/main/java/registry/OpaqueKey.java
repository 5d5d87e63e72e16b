// Stand-in for Tink's LegacyProtoKey: a key kept as its serialization.
package registry;

import keys.KeyMaterial;

public final class OpaqueKey extends KeyMaterial {
    public final KeySerialization serialization;

    public OpaqueKey(KeySerialization serialization) {
        this.serialization = serialization;
    }

    @Override
    public Integer getIdRequirement() {
        return serialization.idRequirement;
    }
}

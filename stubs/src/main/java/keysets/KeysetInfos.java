// Stand-in for Tink's Util.getKeysetInfo: the keyset's ids and statuses, without key material.
package keysets;

import app.keyset.KeyProto;
import app.keyset.KeysetProto;

public final class KeysetInfos {
    public static final int MARKER = 0;

    private KeysetInfos() {}

    /**
     * Returns text here; Tink's getKeysetInfo returns a KeysetInfo message.
     */
    public static String infoOf(KeysetProto keyset) {
        StringBuilder info = new StringBuilder("primary_key_id: ").append(keyset.getPrimaryKeyId());
        for (int i = 0; i < keyset.getKeyCount(); i++) {
            KeyProto key = keyset.getKey(i);
            info.append("\nkey_info { type_url: \"").append(key.hasKeyData() ? key.getKeyData().getTypeUrl() : "")
                    .append("\" status: ").append(key.getStatus()).append(" key_id: ").append(key.getKeyId())
                    .append(" output_prefix_type: ").append(key.getOutputPrefixType()).append(" }");
        }
        return info.toString();
    }
}

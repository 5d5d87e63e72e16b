// Stand-in for Tink's KeysetHandle.Entry: keyStatus is derived from the proto status.
package keysets;

import app.keyset.KeyStatusProto;
import keys.KeyMaterial;

public final class KeysetEntry {
    public final KeyMaterial key;
    public final KeyStatusProto status;
    public final EntryStatus keyStatus;
    public final int id;
    public final boolean isPrimary;
    public final boolean parseFailed;

    public KeysetEntry(KeyMaterial key, KeyStatusProto status, int id, boolean isPrimary, boolean parseFailed) {
        this.key = key;
        this.status = status;
        // Other statuses give null here, where Tink throws GeneralSecurityException for an unknown
        // status.
        this.keyStatus = status == KeyStatusProto.ENABLED ? EntryStatus.ENABLED
                : status == KeyStatusProto.DISABLED ? EntryStatus.DISABLED
                : status == KeyStatusProto.DESTROYED ? EntryStatus.DESTROYED : null;
        this.id = id;
        this.isPrimary = isPrimary;
        this.parseFailed = parseFailed;
    }

    public KeyMaterial getKey() {
        return key;
    }
}

// Stand-in for flutter_secure_storage's StorageCipher18 (variant 0, CBC) and StorageCipherGCM (variant 1): holds its set-up.
package ciphers;

import android.content.Context;
import securestorage.StorageOptions;

/**
 * Unlike flutter_secure_storage, it holds no key and encrypts nothing.
 */
public final class KeyedStorageCipher implements StorageCipher {
    public final Context context;
    public final KeyWrapper keyWrapper;
    public final StorageOptions options;
    public final int variant;

    public KeyedStorageCipher(Context context, KeyWrapper keyWrapper, StorageOptions options, int variant) {
        this.context = context;
        this.keyWrapper = keyWrapper;
        this.options = options;
        this.variant = variant;
    }
}

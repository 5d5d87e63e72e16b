// Stand-in for flutter_secure_storage's KeyCipher factory lambda.
package ciphers;

import android.content.Context;
import securestorage.StorageOptions;

public interface KeyWrapperFactory {
    KeyWrapper create(Context context, StorageOptions options) throws Exception;
}

// Stand-in for flutter_secure_storage's FlutterSecureStorage: its state and migration entry points.
package securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import app.storage.StorageMediaHelper;
import ciphers.StorageCipher;
import java.util.HashMap;
import legacy.LegacyStorageCipher;
import prefs.PrefsPair;

public class SecureStorage {
    public StorageMediaHelper cipherHelper;
    public Context context;
    public StorageCipher storageCipher;
    public SharedPreferences preferences;

    /** Re-encrypting values needs the plug-in's AndroidKeyStore ciphers, which this stand-in lacks. */
    public static void encryptAll(HashMap values, SharedPreferences target, StorageCipher cipher) throws Exception {
        throw new UnsupportedOperationException("secure-storage encryption is not part of this app");
    }

    /**
     * Throws here, whereas flutter_secure_storage re-encrypts the stored values from the legacy
     * cipher under the new one.
     */
    public void migrate(LegacyStorageCipher legacy, SharedPreferences target, StorageCipher cipher) throws Exception {
        throw new UnsupportedOperationException("secure-storage migration is not part of this app");
    }

    public static void finishMigration(PrefsPair prefs) {
        throw new UnsupportedOperationException("secure-storage migration is not part of this app");
    }
}

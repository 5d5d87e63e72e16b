// Stand-in for androidx.security's EncryptedSharedPreferences: a SharedPreferences.
package legacy;

import android.content.SharedPreferences;

public interface LegacyStorageCipher extends SharedPreferences {
}

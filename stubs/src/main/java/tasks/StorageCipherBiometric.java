// Stand-in for flutter_secure_storage's biometric GCM StorageCipher, which also receives the migration's outcome.
package tasks;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import ciphers.StorageCipher;
import javax.crypto.Cipher;
import securestorage.AuthenticationCallback;
import securestorage.StorageOptions;

public final class StorageCipherBiometric implements StorageCipher, AuthenticationCallback {
    public final Context context;
    public final Cipher cipher;
    public final StorageOptions options;
    public boolean succeeded;
    public Exception error;

    public StorageCipherBiometric(Context context, Cipher cipher, StorageOptions options) {
        this.context = context;
        this.cipher = cipher;
        this.options = options;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        succeeded = true;
    }

    @Override
    public void onAuthenticationError(Exception error) {
        this.error = error;
    }
}

// Stand-in for flutter_secure_storage's biometric authentication callback.
package securestorage;

import android.hardware.biometrics.BiometricPrompt;

public interface AuthenticationCallback {
    void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result);

    void onAuthenticationError(Exception error);
}

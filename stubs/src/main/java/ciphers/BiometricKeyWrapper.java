// Stand-in for flutter_secure_storage's biometric KeyCipher: a marker type here.
package ciphers;

public interface BiometricKeyWrapper extends KeyWrapper {
}

// Stand-in for flutter_secure_storage's KeyCipherAlgorithm: names and minimum SDKs; no AndroidKeyStore here.
package ciphers;

public enum KeyWrapAlgorithm {
    RSA_ECB_PKCS1Padding(1), AES_GCM_NoPadding(23);

    public final int minSdk;
    public final KeyWrapperFactory factory = (context, options) -> {
        throw new UnsupportedOperationException("AndroidKeyStore key wrapping (" + name() + ") is not part of this app");
    };

    KeyWrapAlgorithm(int minSdk) {
        this.minSdk = minSdk;
    }
}

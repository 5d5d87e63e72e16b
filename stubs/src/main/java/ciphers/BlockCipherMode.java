// Stand-in for flutter_secure_storage's StorageCipherAlgorithm: names, minimum SDKs and JCE transformations.
package ciphers;

public enum BlockCipherMode {
    AES_CBC_PKCS7Padding(1, "AES/CBC/PKCS7Padding"), AES_GCM_NoPadding(23, "AES/GCM/NoPadding");

    public final int minSdk;
    public final Object implementation;

    BlockCipherMode(int minSdk, Object implementation) {
        this.minSdk = minSdk;
        this.implementation = implementation;
    }
}

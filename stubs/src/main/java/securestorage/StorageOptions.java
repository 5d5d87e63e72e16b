// Stand-in for flutter_secure_storage's FlutterSecureStorageOptions: only the flag this app reads.
package securestorage;

public final class StorageOptions {
    public boolean skipAlgorithmSave;
}

// Stand-in for flutter_secure_storage's StorageCipher: a marker type here.
package ciphers;

public interface StorageCipher {
}

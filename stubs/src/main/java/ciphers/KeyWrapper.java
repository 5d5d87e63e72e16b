// Stand-in for flutter_secure_storage's KeyCipher: a marker type here.
package ciphers;

public interface KeyWrapper {
}

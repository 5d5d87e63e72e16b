// Stand-in for a Tink primitive that decrypts with a key.
package r6;

import java.security.GeneralSecurityException;

public interface Decryptor {
    Object decrypt(byte[] input, Object key) throws GeneralSecurityException;
}

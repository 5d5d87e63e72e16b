// Stand-in for Tink's TinkBugException.
package security;

import java.security.GeneralSecurityException;

public final class UncheckedSecurityException extends RuntimeException {
    public UncheckedSecurityException(GeneralSecurityException cause) {
        super(cause);
    }
}

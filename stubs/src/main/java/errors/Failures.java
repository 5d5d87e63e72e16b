// Stand-in for Tink's shared throw helpers: fail and failWithClass throw GeneralSecurityException, failWithSize IndexOutOfBoundsException.
package errors;

import java.security.GeneralSecurityException;

public final class Failures {
    private Failures() {}

    public static void fail(String message) {
        Failures.<RuntimeException>sneaky(new GeneralSecurityException(message));
    }

    public static void failWithSize(int size, StringBuilder message) {
        throw new IndexOutOfBoundsException(message.append(size).toString());
    }

    public static void failWithClass(Class<?> type, String message) {
        fail(message + type.getName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}

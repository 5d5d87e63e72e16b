// Stand-in for Kotlin's CloseableKt.closeFinally: only the members this app calls.
package streams;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class ThrowableUtils {
    private ThrowableUtils() {}

    /** Closes; a failure while closing is added to cause as suppressed, or thrown when there is no cause. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (cause == null) {
                // Wraps the failure in UncheckedIOException, while Kotlin's closeFinally lets the
                // IOException itself propagate unchanged.
                throw new UncheckedIOException(e);
            }
            cause.addSuppressed(e);
        } catch (RuntimeException | Error e) {
            if (cause == null) {
                throw e;
            }
            cause.addSuppressed(e);
        }
    }

    /** AutoCloseable.closeFinally: the same rule for an AutoCloseable. */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable instanceof Closeable) {
            closeFinally((Closeable) closeable, cause);
            return;
        }
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            if (cause == null) {
                ThrowableUtils.<RuntimeException>sneaky(e);
            }
            cause.addSuppressed(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}

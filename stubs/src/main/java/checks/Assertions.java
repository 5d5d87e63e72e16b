// Stand-in for Kotlin's Result.failure reply to a Pigeon callback.
package checks;

import errors.SnapshotError;
import snapshot.SnapshotCallback;

public final class Assertions {
    private Assertions() {}

    public static void fail(SnapshotCallback callback, SnapshotError error) {
        callback.accept(new ga.Failure(error));
    }
}

// Stand-in for media3's WakeLockManager: holder holds the wake lock.
package o0;

public class WakeLockManager {
    public r6.MultiRoleHolder holder;
}

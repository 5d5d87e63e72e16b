// Stand-in for media3's WakeLockManager: a is the holder.
package o0;

public class l0_2 {
    public r6.MultiRoleHolder a;
}

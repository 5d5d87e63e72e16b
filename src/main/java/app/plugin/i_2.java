package app.plugin;

/** Unidentified R8-merged lock holder of TaskRunnable 0: a is the lock; b() and e() count steps. */
public final class i_2 {
    public final Object a = new Object();
    public int steps;

    public void b() {
        steps++;
    }

    public void e() {
        steps++;
    }
}

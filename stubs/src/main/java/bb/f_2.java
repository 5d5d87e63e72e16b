// Stand-in for kotlinx.coroutines' MutexImpl onCancellation lambda (renamed): clears the owner and unlocks.
package bb;

public final class f_2 implements sa.q_2 {
    public final jb.c_2 mutex;
    public final jb.b_2 waiter;

    public f_2(jb.c_2 mutex, jb.b_2 waiter) {
        this.mutex = mutex;
        this.waiter = waiter;
    }

    @Override
    public Object d(Object cause, Object value, Object context) {
        jb.c_2.g.set(mutex, null);
        mutex.e(null);
        return ga.h_2.a;
    }
}

// Stand-in for androidx LifecycleEventObserver.
package androidx.lifecycle;

public interface q_2 {
    void a(Object source, Object event);
}

// Stand-in for androidx LifecycleEventObserver.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(Object source, Object event);
}

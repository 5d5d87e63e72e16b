// Stand-in for androidx.lifecycle.LifecycleOwner: only what this app uses.
package androidx.lifecycle;

public interface LifecycleOwner {
}

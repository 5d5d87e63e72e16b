// Stand-in for a renamed Kotlin function object (no caller in this app): b() invokes it.
package aa;

public interface d_2 {
    Object b();
}

// Stand-in for a renamed Kotlin function object (no caller in this app): invoke() invokes it.
package aa;

public interface Function0 {
    Object invoke();
}

// Stand-in for androidx.lifecycle.LiveData: only the NOT_SET sentinel (package-private in androidx).
package androidx.lifecycle;

public abstract class LiveData {
    public static final Object NOT_SET = new Object();
}

// Stand-in for Firebase's OptionalProvider: a is the pending handler, b the provider (EMPTY_PROVIDER until set).
package c7;

public class OptionalProvider {
    public static final Object EMPTY_PROVIDER = new Object();
    public a8.ThrowHelper a;
    public Object b = EMPTY_PROVIDER;
}

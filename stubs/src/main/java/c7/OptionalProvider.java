// Stand-in for Firebase's OptionalProvider: handler is the pending handler, delegate the provider (EMPTY_PROVIDER until set).
package c7;

public class OptionalProvider {
    public static final Object EMPTY_PROVIDER = new Object();
    public a8.ThrowHelper handler;
    public Object delegate = EMPTY_PROVIDER;
}

/*
 * Has no equals override, so distinct instances are never equal; INSTANCE is the shared one.
 */
package ja;

/**
 * The key of the continuation interceptor; holds no state, use the single instance INSTANCE.
 */
public final class ContinuationInterceptorKey implements Key {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}

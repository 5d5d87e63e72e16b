// Stand-in for Firebase's OptionalProvider: a is the pending handler, b the provider (d until set).
package c7;

public class r_2 {
    public static final Object d = new Object();
    public a8.ThrowHelper a;
    public Object b = d;
}

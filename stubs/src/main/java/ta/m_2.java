// Stand-in for Kotlin's Ref.ObjectRef (renamed): p is the element.
package ta;

public final class m_2 {
    public Object p;
}

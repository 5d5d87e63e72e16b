// Stand-in for androidx OnBackPressedDispatcher: the platform dispatcher it uses.
package d;

public class s_2 {
    public Object invoker;
}

// Stand-in for androidx OnBackPressedDispatcher (renamed): the platform dispatcher it uses.
package d;

public class s_2 {
    public Object invoker;
}

// Stand-in for androidx OnBackPressedDispatcher: the platform dispatcher it uses.
package d;

public class OnBackPressedDispatcher {
    public Object invoker;
}

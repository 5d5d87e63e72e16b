// Stand-in for a state transform.
package s0;

public interface StateTransform {
    Object apply(Object state);
}

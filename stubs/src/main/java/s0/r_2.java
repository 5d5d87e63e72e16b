// Stand-in for a state transform.
package s0;

public interface r_2 {
    Object apply(Object state);
}

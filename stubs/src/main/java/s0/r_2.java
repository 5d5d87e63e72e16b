// Stand-in for a state transform (renamed).
package s0;

public interface r_2 {
    Object apply(Object state);
}

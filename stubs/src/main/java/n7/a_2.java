// Stand-in for Firebase's Provider (renamed).
package n7;

public interface a_2 {
    Object get();
}

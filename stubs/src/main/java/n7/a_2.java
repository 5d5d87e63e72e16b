// Stand-in for Firebase's Provider.
package n7;

public interface a_2 {
    Object get();
}

// Stand-in for an android-maps-utils collection listener type (no members called).
package q5;

public interface FirstCollectionListener {
}

// Stand-in for Kotlin's kotlin.Unit (renamed): only the members this app calls.
package ga;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

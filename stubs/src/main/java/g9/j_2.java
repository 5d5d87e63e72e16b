// Stand-in for Flutter's image header listener bound to a native engine address (renamed): only the members this app calls.
package g9;

public final class j_2 {
    public final long p;

    public j_2(long nativeAddress) {
        this.p = nativeAddress;
    }
}

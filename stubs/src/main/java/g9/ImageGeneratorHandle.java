// Stand-in for Flutter's image header listener bound to a native engine address: only the members this app calls.
package g9;

public final class ImageGeneratorHandle {
    public final long address;

    public ImageGeneratorHandle(long nativeAddress) {
        this.address = nativeAddress;
    }
}

// Stand-in for the Maps plug-in's snapshot result: PNG bytes.
package imaging;

public final class Snapshot {
    public final byte[] bytes;

    public Snapshot(byte[] bytes) {
        this.bytes = bytes;
    }
}

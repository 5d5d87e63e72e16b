// Stand-in for a datatransport serializer part: holds its setting.
package encoding;

public final class Encoder {
    public final int version;

    public Encoder(int version) {
        this.version = version;
    }
}

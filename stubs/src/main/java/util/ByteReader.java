// Stand-in for media3's ParsableByteArray: only the members this app calls.
package util;

public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public void skipBytes(int count) {
        // No range check here, unlike media3, which throws IllegalArgumentException when the new
        // position passes the limit.
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}

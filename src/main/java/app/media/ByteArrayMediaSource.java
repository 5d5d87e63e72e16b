/*
 * Serves an in-memory byte array to Android media APIs as a MediaDataSource, copying each read
 * straight from the array.
 */
package app.media;

import android.media.MediaDataSource;

public final class ByteArrayMediaSource extends MediaDataSource {
    public final byte[] data;

    public ByteArrayMediaSource(byte[] data) {
        this.data = data;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return data.length;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int count) {
        if (position >= this.data.length) {
            return -1;
        }
        // Clamps a read that runs past the end: with 10 bytes, position 8 and count 5, only 2
        // bytes are copied and 2 is returned.
        if (position + count > data.length) {
            count = (int) (data.length - position);
        }
        System.arraycopy(data, (int) position, buffer, offset, count);
        return count;
    }
}

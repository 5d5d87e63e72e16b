// Stand-in for media3's MediaCodecBufferEnqueuer: only the members this app calls.
package codec;

import android.os.Bundle;

public interface CodecInput {
    void applyParameters(Bundle parameters);

    void queueInputBuffer2(long presentationTimeUs, int index, int size, int flags);

    void queueSecureInputBuffer2(int index, decoder.CryptoData cryptoData, long presentationTimeUs, int flags);

    void release();

    void flush();

    void shutdown();

    void start();
}

// Stand-in for media3's CryptoInfo: only the platform crypto info is read.
package decoder;

import android.media.MediaCodec;

public final class CryptoData {
    public final MediaCodec.CryptoInfo platformInfo = new MediaCodec.CryptoInfo();
}

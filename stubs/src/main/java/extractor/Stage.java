// Stand-in for media3's SEI/CEA-608 consumer interface.
package extractor;

import util.Buffer;

public interface Stage {
    void drain(long timeUs, Buffer buffer);
}

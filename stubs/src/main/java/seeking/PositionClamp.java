// Stand-in for media3's FLAC seek-point lookup.
package seeking;

public interface PositionClamp {
    long clampPosition(long timeUs);
}

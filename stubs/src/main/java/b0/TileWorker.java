// Stand-in for the Maps plug-in's tile worker: latch is its latch, tile the tile it got.
package b0;

public class TileWorker {
    public Object latch;
    public y9.PlatformTile tile;
}

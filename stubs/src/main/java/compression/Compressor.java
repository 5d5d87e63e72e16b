// Stand-in for a datatransport serializer part: holds its settings.
package compression;

public final class Compressor {
    public final int level;
    public final boolean flag;

    public Compressor(int level, boolean flag) {
        this.level = level;
        this.flag = flag;
    }
}

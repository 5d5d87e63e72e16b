// Stand-in for media3's Format: only the fields this app reads.
package l0;

public class MediaFormat {
    public String sampleType;
}

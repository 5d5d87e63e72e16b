// Stand-in for media3's FLAC seek table track facts.
package extractor;

public final class Track {
    public long timeScale;
    public long sampleCount;
}

// Stand-in for media3's DashMediaSource as its clock-sync callback sees it.
package playback;

public abstract class ManifestSource {
    public long realtimeOffsetMs;

    public abstract void updateManifest(boolean scheduleRefresh);
}

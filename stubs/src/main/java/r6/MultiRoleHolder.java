// Stand-in for an android-maps-utils/Maps helper: only the members this app calls.
package r6;

public class MultiRoleHolder {
    /** What the holder holds: the RTSP client, the wake lock, or in the marker-manager role the manager's HashMap of all objects. */
    public Object value;

    /** Takes one map object (a marker) off the map; the stand-in map draws nothing, so there is nothing to undo. */
    public static void removeMarker(Object mapObject) {
    }

    /** RTSP role: the DESCRIBE response (headers and session description); RTSP playback is not part of this app. */
    public void onDescribeResponse(z8.TaggedPair response) {
    }

    /** RTSP role: the PAUSE response; RTSP playback is not part of this app. */
    public void onPauseResponse() {
    }
}

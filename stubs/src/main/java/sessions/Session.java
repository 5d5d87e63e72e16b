// Stand-in for media3's playback session (no members called).
package sessions;

public final class Session {
}

// Stand-in for media3's load event info (only the value read).
package source;

public final class Request {
    public int value;
}

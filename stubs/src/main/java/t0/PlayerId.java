// Stand-in for media3's PlayerId: logSessionIdApi31 holds its log session id.
package t0;

public class PlayerId {
    public final LogSessionIdApi31 logSessionIdApi31 = new LogSessionIdApi31();
}

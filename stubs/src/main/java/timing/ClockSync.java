// Stand-in for media3's SntpClient state: the device-to-server offset once synchronised.
package timing;

public final class ClockSync {
    public static final Object LOCK = new Object();
    public static boolean initialized;
    public static long offsetMs;

    private ClockSync() {}
}

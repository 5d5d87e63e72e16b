package jb;

/**
 * Semaphore settings; a is the number of waiter cells in one i_2 segment.
 */
public final class h_2 {
    public static int a = 16;

    private h_2() {
    }
}

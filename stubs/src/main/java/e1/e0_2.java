// Stand-in for media3's RtspRequest (renamed): b the method, c the headers.
package e1;

public class e0_2 {
    public final int b;
    public final p_2 c;

    public e0_2(int method, p_2 headers) {
        this.b = method;
        this.c = headers;
    }
}

// Stand-in for Pigeon's FlutterError: code, message and details.
package y9;

public class h_2 extends Throwable {
    public final String p;
    public final String q;
    public final Object r;

    public h_2(String code, String message, Object details) {
        super(message);
        this.p = code;
        this.q = message;
        this.r = details;
    }
}

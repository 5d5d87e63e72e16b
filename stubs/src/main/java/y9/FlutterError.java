// Stand-in for Pigeon's FlutterError: code, message and details.
package y9;

/**
 * Extends Throwable, so it is checked, unlike Pigeon's FlutterError, which extends
 * RuntimeException.
 */
public class FlutterError extends Throwable {
    public final String code;
    public final String message;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}

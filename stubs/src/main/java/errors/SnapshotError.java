// Stand-in for the Maps plug-in's FlutterError (code, message, details).
package errors;

public final class SnapshotError extends RuntimeException {
    public final String code;
    public final Object details;

    public SnapshotError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}

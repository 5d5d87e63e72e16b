// Stand-in for the clipboard plug-in's exception: an error code, message and details.
package clipboard;

public final class ClipboardException extends Exception {
    public final String code;
    public final Object details;

    public ClipboardException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}

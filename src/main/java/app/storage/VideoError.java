package app.storage;

/** A queued video player error; message is sent as the error event's message. */
public final class VideoError {
    /**
     * Set once by the constructor and never changed afterwards; null is not rejected.
     */
    public final String message;

    public VideoError(String message) {
        this.message = message;
    }
}

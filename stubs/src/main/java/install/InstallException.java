// Stand-in for Play Core's InstallException: an install error code (e.g. -6 not allowed, -7 no download, -9 no Play Store).
package install;

public final class InstallException extends Exception {
    public final int errorCode;

    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

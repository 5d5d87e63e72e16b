// Stand-in for Play services' Status as carried in SMS_RETRIEVED's EXTRA_STATUS.
package retriever;

import java.io.Serializable;

public final class Status implements Serializable {
    public static final int SUCCESS = 0;
    public static final int INTERNAL_ERROR = 8;
    public static final int TIMEOUT = 15;
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}

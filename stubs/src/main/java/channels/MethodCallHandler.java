// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package channels;

import android.content.pm.PackageManager;
import java.io.IOException;

public interface MethodCallHandler {
    /**
     * Flutter's onMethodCall declares no checked exceptions.
     */
    void onMethodCall(MethodCall call, MethodChannelResult result) throws PackageManager.NameNotFoundException, IOException;
}

// Stand-in for Flutter's FlutterActivity: creates the engine stand-in with Flutter's system channels
// and hands its messenger and platform-view registry to configureFlutterEngine.
package base;

import android.app.Activity;
import android.os.Bundle;
import messaging.BinaryMessenger;
import platformviews.PlatformViewRegistry;

public class BaseActivity extends Activity {
    public FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine, flutterEngine.registry);
    }

    protected void configureFlutterEngine(BinaryMessenger messenger, PlatformViewRegistry registry) {
    }
}

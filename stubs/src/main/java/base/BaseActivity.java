// Stand-in for Flutter's FlutterActivity: creates the engine stand-in with Flutter's system channels
// (built from the app's own handlers) and hands its messenger and platform-view registry to
// configureFlutterEngine. Key events reach the flutter/keyevent responder.
package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import app.platform.PlatformBridge;
import app.plugin.PluginHandler;
import app.storage.PendingCallback;
import embedding.ChannelHolder;
import io.flutter.plugin.editing.TextInputPlugin;
import localization.LocaleHost;
import messaging.BinaryMessenger;
import platformviews.PlatformViewRegistry;
import secure.SecureStore;
import system.SystemChannel;

public class BaseActivity extends Activity {
    public FlutterEngine flutterEngine;
    public PlatformBridge keyResponder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine engine = new FlutterEngine(this);
        flutterEngine = engine;
        new PlatformBridge(engine, 23);
        new TextInputPlugin(getWindow().getDecorView(), new PlatformBridge(engine, 25));
        new LocaleHost(this, new PlatformBridge(engine, 18)).sendLocales();
        new PlatformBridge(engine, getPackageManager());
        new io.flutter.plugin.platform.PlatformPlugin(this, new SystemChannel(engine));
        new SecureStore(engine, false);
        new PluginHandler(engine).target = this;
        keyResponder = new PlatformBridge(new ChannelHolder(engine));
        configureFlutterEngine(engine, engine.registry);
    }

    /**
     * Empty here, unlike FlutterActivity's default, which registers the generated plugins.
     */
    protected void configureFlutterEngine(BinaryMessenger messenger, PlatformViewRegistry registry) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        keyResponder.handleEvent(event, new PendingCallback());
        return super.dispatchKeyEvent(event);
    }
}

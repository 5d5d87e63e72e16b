// Stand-in for Flutter's PlatformPlugin.PlatformPluginDelegate (a marker here).
package delegate;

public interface PlatformDelegate {
}

// Stand-in for the FlutterActivity side of PlatformPluginDelegate: told whether the framework handles back.
package delegate;

public interface ActivityDelegate extends PlatformDelegate {
    void setFrameworkHandlesBack(boolean frameworkHandlesBack);
}

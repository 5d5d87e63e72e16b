// Stand-in for Flutter's PlatformChannel.SystemChromeStyle: null means "leave as is"; dark icons = Brightness.dark.
package ui;

public final class OverlayStyle {
    public Integer statusBarColor;
    public Boolean statusBarDarkIcons;
    public Boolean statusBarContrastEnforced;
    public Integer navigationBarColor;
    public Boolean navigationBarDarkIcons;
    public Integer navigationBarDividerColor;
    public Boolean navigationBarContrastEnforced;
}

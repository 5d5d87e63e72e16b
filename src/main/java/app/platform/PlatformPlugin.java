package app.platform;

/** The plug-in whose activity binding PlatformBridge holds; named in the missing-binding error. */
public final class PlatformPlugin {
}

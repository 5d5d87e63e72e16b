package app.plugin2;

/** Media3's analytics event time (only passed to DispatchTask's kind-0 constructor). */
public final class PluginRegistry {
}

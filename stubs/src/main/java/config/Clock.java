// Stand-in for Play services' GoogleApi.Settings: only the default settings are used.
package config;

public final class Clock {
    public static final Clock DEFAULT = new Clock();
}

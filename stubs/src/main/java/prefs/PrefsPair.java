// Stand-in for flutter_secure_storage's pair of preference files.
package prefs;

public final class PrefsPair {
    public final Object preferences;
    public final Object fallbackPreferences;

    public PrefsPair(Object preferences, Object fallbackPreferences) {
        this.preferences = preferences;
        this.fallbackPreferences = fallbackPreferences;
    }
}

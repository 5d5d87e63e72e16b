// Stand-in for Firebase Messaging's Metadata: a constructor argument only.
package settings;

public interface ConfigSource {
}

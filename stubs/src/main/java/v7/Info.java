// Stand-in for Firebase's LibraryVersion.
package v7;

/**
 * Stores a null name or version, unlike Firebase's LibraryVersion, which throws.
 */
public final class Info {
    public final String name;
    public final String version;

    public Info(String name, String version) {
        this.name = name;
        this.version = version;
    }
}

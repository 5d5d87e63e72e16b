// Stand-in for Tink's KeyStatus (renamed).
package keysets;

public enum EntryStatus {
    ENABLED, DISABLED, DESTROYED
}

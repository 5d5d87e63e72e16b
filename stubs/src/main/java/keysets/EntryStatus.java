// Stand-in for Tink's KeyStatus.
package keysets;

public enum EntryStatus {
    ENABLED, DISABLED, DESTROYED
}

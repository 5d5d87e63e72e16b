/*
 * Lists the statuses in a fixed order, UNKNOWN_STATUS first and UNRECOGNIZED last.
 */
package app.keyset;

/**
 * A keyset entry's status.
 */
public enum KeyStatusProto {
    UNKNOWN_STATUS,
    ENABLED,
    DISABLED,
    DESTROYED,
    UNRECOGNIZED
}

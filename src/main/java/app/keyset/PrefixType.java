/*
 * Lists the prefix kinds; UNKNOWN_PREFIX is the value a new KeyMessage starts with.
 */
package app.keyset;

/**
 * What a key's ciphertexts or signatures start with.
 */
public enum PrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY,
    UNRECOGNIZED
}

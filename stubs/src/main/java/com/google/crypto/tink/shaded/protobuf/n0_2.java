// Stand-in for Tink's shaded protobuf MessageLiteOrBuilder (renamed): only the members this app calls.
package com.google.crypto.tink.shaded.protobuf;

public interface n0_2 {
    /** getDefaultInstanceForType. */
    w_2 a();
}

// Stand-in for Tink's shaded protobuf MessageLiteOrBuilder: only the members this app calls.
package com.google.crypto.tink.shaded.protobuf;

/**
 * Lacks isInitialized, which protobuf's interface also declares.
 */
public interface MessageLiteOrBuilder {
    GeneratedMessageLite getDefaultInstanceForType();
}

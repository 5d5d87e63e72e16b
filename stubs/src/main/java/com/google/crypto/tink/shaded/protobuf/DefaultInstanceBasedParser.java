// Stand-in for Tink's shaded protobuf DefaultInstanceBasedParser: used as a type only.
package com.google.crypto.tink.shaded.protobuf;

/**
 * Has no parse methods, unlike protobuf's parser.
 */
public final class DefaultInstanceBasedParser implements Parser {
}

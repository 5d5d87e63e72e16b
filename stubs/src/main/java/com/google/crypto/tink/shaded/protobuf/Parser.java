// Stand-in for Tink's shaded protobuf Parser: used as a type only.
package com.google.crypto.tink.shaded.protobuf;

public interface Parser {
}

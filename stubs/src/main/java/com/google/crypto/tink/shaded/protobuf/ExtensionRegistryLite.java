// Stand-in for Tink's shaded protobuf ExtensionRegistryLite: no extensions are registered.
package com.google.crypto.tink.shaded.protobuf;

/**
 * Has no members; protobuf's registry can add and look up extensions.
 */
public final class ExtensionRegistryLite {
}

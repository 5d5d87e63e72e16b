// Stand-in for Tink's AesCmacParameters.
package params;

public final class KeyParameters {
    public final int keySize;
    public final ParameterVariant variant;

    /**
     * Takes any key size, unlike Tink, which rejects AES-CMAC key sizes other than 16 or 32 bytes.
     */
    public KeyParameters(int keySize, ParameterVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}

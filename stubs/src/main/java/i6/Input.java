// Stand-in for Tink's SecretBytes-like input (renamed): its bytes.
package i6;

public interface Input {
    byte[] toBytes();
}
